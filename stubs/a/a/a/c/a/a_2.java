// Stand-in for Apache HttpClient's UrlEncodedFormEntity (org.apache.http.client.entity), written for this project.
package a.a.a.c.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class a_2
{
    /** The application/x-www-form-urlencoded body. */
    public final byte[] body;

    public a_2(List<?> pairs) throws UnsupportedEncodingException
    {
        StringBuilder sb = new StringBuilder();
        for (Object o : pairs)
        {
            a.a.a.i.l pair = (a.a.a.i.l) o;
            sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(pair.name, "UTF-8"))
                    .append('=').append(URLEncoder.encode(pair.value, "UTF-8"));
        }
        body = sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
