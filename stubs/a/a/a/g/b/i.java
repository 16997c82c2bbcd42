// Stand-in for Apache HttpClient's DefaultHttpClient (org.apache.http.impl.client.DefaultHttpClient), written for this
// project: sends the request as a form POST through HttpURLConnection.
package a.a.a.g.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class i implements a.a.a.c.j
{
    @Override
    public a.a.a.s a(a.a.a.c.b.c request) throws IOException
    {
        HttpURLConnection con = (HttpURLConnection) new URL(request.uri).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream())
        {
            if (request.a_4 != null) out.write(request.a_4.body);
        }
        int status = con.getResponseCode();
        try (InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream())
        {
            return new a.a.a.s(status, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
