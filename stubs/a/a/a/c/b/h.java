// Stand-in for Apache HttpClient's HttpPost (org.apache.http.client.methods.HttpPost), written for this project.
package a.a.a.c.b;

public class h extends c
{
    public h(String uri)
    {
        super(uri);
    }
}
