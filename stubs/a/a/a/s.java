// Stand-in for Apache HttpClient's HttpResponse (org.apache.http.HttpResponse), written for this project.
package a.a.a;

public class s
{
    public final int status;
    private final String body;

    public s(int status, String body)
    {
        this.status = status;
        this.body = body;
    }

    /** The response entity: here its text. */
    public String a()
    {
        return body;
    }
}
