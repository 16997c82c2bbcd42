// Stand-in for Universal Image Loader's IoUtils, written for this project.
package com.nostra13.universalimageloader.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils
{
    public static boolean copyStream(InputStream in, OutputStream out) throws IOException
    {
        in.transferTo(out);
        return true;
    }
}
