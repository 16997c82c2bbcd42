// Stand-in for android-async-http's ResponseHandlerInterface, written for this project.
package com.b.a.a;

public interface r
{
    /** The response: status code (0 without one) and body (null on failure). */
    void a(int statusCode, byte[] body);
}
