// Stand-in for Universal Image Loader's logger L, written for this project.
package com.f.a.c;

import android.util.Log;

public class e
{
    public static void c(String message)
    {
        Log.w("ImageLoader", message);
    }
}
