// Stand-in for android-async-http's JsonHttpResponseHandler, written for this project: parses the body as a JSON object.
package com.b.a.a;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class j implements r
{
    @Override
    public void a(int statusCode, byte[] body)
    {
        JSONObject json = null;
        try
        {
            json = new JSONObject(new String(body, StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            a(statusCode);
            return;
        }
        a(json);
    }

    /** Failure. */
    public void a(int statusCode)
    {
    }

    /** Success. */
    public void a(JSONObject response)
    {
    }
}
