// Stand-in for android-async-http's ResponseHandlerInterface, written for this project.
package com.loopj.android.http;

public interface ResponseHandlerInterface
{
    /** The response: status code (0 without one) and body (null on failure). */
    void sendResponseMessage(int statusCode, byte[] body);
}
