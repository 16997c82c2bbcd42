// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), written for this project.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

/** Crash reporting: logs what it is given and sends nothing. */
public class Crashlytics
{
    public static void start(Context context)
    {
        Log.d("Crashlytics", "start");
    }

    public static void logException(Throwable error)
    {
        Log.e("Crashlytics", "logged exception", error);
    }
}
