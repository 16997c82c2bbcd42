// Stand-in for Apache HttpClient's BasicNameValuePair (org.apache.http.message.BasicNameValuePair), written for this project.
package org.apache.http.message;

public class BasicNameValuePair
{
    public final String name, value;

    public BasicNameValuePair(String name, String value)
    {
        // A null name is kept here; the library throws IllegalArgumentException.
        this.name = name;
        this.value = value;
    }
}
