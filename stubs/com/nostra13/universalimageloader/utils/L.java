// Stand-in for Universal Image Loader's logger L, written for this project.
package com.nostra13.universalimageloader.utils;

import android.util.Log;

public class L
{
    public static void w(String message)
    {
        // Always logs here; the library logs only while writeLogs is on.
        Log.w("ImageLoader", message);
    }
}
