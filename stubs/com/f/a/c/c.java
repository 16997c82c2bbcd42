// Stand-in for Universal Image Loader's IoUtils, written for this project.
package com.f.a.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class c
{
    public static boolean a(InputStream in, OutputStream out) throws IOException
    {
        in.transferTo(out);
        return true;
    }
}
