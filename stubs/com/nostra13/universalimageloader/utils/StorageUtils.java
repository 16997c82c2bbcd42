// Stand-in for Universal Image Loader's StorageUtils, written for this project.
package com.nostra13.universalimageloader.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class StorageUtils
{
    /** Whether the app may write to external storage. */
    public static boolean hasExternalStoragePermission(Context context)
    {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }
}
