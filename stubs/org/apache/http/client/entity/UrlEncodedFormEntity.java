// Stand-in for Apache HttpClient's UrlEncodedFormEntity (org.apache.http.client.entity), written for this project.
package org.apache.http.client.entity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class UrlEncodedFormEntity
{
    /** The application/x-www-form-urlencoded body. */
    public final byte[] body;

    public UrlEncodedFormEntity(List<?> pairs) throws UnsupportedEncodingException
    {
        StringBuilder sb = new StringBuilder();
        for (Object o : pairs)
        {
            org.apache.http.message.BasicNameValuePair pair = (org.apache.http.message.BasicNameValuePair) o;
            // Names and values are encoded as UTF-8, whereas HttpClient's list-only constructor
            // uses ISO-8859-1.
            sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(pair.name, "UTF-8"))
                    .append('=').append(URLEncoder.encode(pair.value, "UTF-8"));
        }
        body = sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
