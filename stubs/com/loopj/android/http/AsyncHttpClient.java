// Stand-in for android-async-http's AsyncHttpClient (com.loopj.android.http.AsyncHttpClient), written for this
// project: a GET on a background thread through HttpURLConnection; the handler is called on the main thread.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpClient
{
    public void get(Object context, final String url, final ResponseHandlerInterface handler)
    {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() ->
        {
            int status = 0;
            byte[] body = null;
            try
            {
                HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                status = con.getResponseCode();
                try (InputStream in = con.getInputStream())
                {
                    body = in.readAllBytes();
                }
            }
            catch (IOException e)
            {
                body = null;
            }
            final int code = status;
            final byte[] data = body;
            main.post(() -> handler.sendResponseMessage(code, data));
        }).start();
    }
}
