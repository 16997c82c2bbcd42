// Stand-in for Apache HttpClient's HttpPost (org.apache.http.client.methods.HttpPost), written for this project.
package org.apache.http.client.methods;

public class HttpPost extends HttpEntityEnclosingRequestBase
{
    public HttpPost(String uri)
    {
        super(uri);
    }
}
