// Stand-in for android-async-http's JsonHttpResponseHandler, written for this project: parses the body as a JSON object.
package com.loopj.android.http;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class JsonHttpResponseHandler implements ResponseHandlerInterface
{
    @Override
    public void sendResponseMessage(int statusCode, byte[] body)
    {
        JSONObject json = null;
        try
        {
            json = new JSONObject(new String(body, StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            onFailure(statusCode);
            return;
        }
        onSuccess(json);
    }

    /** Failure. */
    public void onFailure(int statusCode)
    {
    }

    /** Success. */
    public void onSuccess(JSONObject response)
    {
    }
}
