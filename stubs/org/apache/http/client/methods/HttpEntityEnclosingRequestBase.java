// Stand-in for Apache HttpClient's HttpEntityEnclosingRequestBase (org.apache.http.client.methods), written for this project.
package org.apache.http.client.methods;

public class HttpEntityEnclosingRequestBase
{
    public final String uri;
    /** The request body. */
    public org.apache.http.client.entity.UrlEncodedFormEntity entity;

    HttpEntityEnclosingRequestBase(String uri)
    {
        this.uri = uri;
    }
}
