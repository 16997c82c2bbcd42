// Stand-in for Apache HttpClient's HttpResponse (org.apache.http.HttpResponse), written for this project.
package org.apache.http;

public class HttpResponse
{
    public final int status;
    private final String body;

    public HttpResponse(int status, String body)
    {
        this.status = status;
        this.body = body;
    }

    /** The response entity: here its text. */
    public String getEntity()
    {
        // A String here; the real method returns an HttpEntity to read.
        return body;
    }
}
