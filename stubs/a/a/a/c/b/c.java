// Stand-in for Apache HttpClient's HttpEntityEnclosingRequestBase (org.apache.http.client.methods), written for this project.
package a.a.a.c.b;

public class c
{
    public final String uri;
    /** The request body. */
    public a.a.a.c.a.a_2 a_4;

    c(String uri)
    {
        this.uri = uri;
    }
}
