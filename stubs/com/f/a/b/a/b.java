// Stand-in for Universal Image Loader's FailReason (com.nostra13.universalimageloader.core.assist.FailReason),
// written for this project.
package com.f.a.b.a;

public class b
{
    public enum Type
    {
        IO_ERROR, DECODING_ERROR, OUT_OF_MEMORY
    }

    public final Type a;

    public b(Type type)
    {
        a = type;
    }
}
