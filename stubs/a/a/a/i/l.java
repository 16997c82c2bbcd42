// Stand-in for Apache HttpClient's BasicNameValuePair (org.apache.http.message.BasicNameValuePair), written for this project.
package a.a.a.i;

public class l
{
    public final String name, value;

    public l(String name, String value)
    {
        this.name = name;
        this.value = value;
    }
}
