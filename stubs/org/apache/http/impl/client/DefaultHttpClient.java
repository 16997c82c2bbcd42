// Stand-in for Apache HttpClient's DefaultHttpClient (org.apache.http.impl.client.DefaultHttpClient), written for this
// project: sends the request as a form POST through HttpURLConnection.
package org.apache.http.impl.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DefaultHttpClient implements org.apache.http.client.HttpClient
{
    @Override
    public org.apache.http.HttpResponse execute(org.apache.http.client.methods.HttpEntityEnclosingRequestBase request) throws IOException
    {
        HttpURLConnection con = (HttpURLConnection) new URL(request.uri).openConnection();
        // This stub always sends a POST with a fixed form content type, whereas HttpClient takes
        // the method and content type from the request and its entity.
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream())
        {
            if (request.entity != null) out.write(request.entity.body);
        }
        int status = con.getResponseCode();
        try (InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream())
        {
            return new org.apache.http.HttpResponse(status, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
