// Stand-in for Universal Image Loader's StorageUtils, written for this project.
package com.f.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class h
{
    /** Whether the app may write to external storage. */
    public static boolean a(Context context)
    {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }
}
