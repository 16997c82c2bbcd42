// Stand-in for Apache HttpClient's HttpClient interface (org.apache.http.client.HttpClient), written for this project.
package a.a.a.c;

import java.io.IOException;

public interface j
{
    /** execute */
    a.a.a.s a(a.a.a.c.b.c request) throws IOException;
}
