// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), written for this project.
package com.a.a;

import android.content.Context;
import android.util.Log;

/** Crash reporting: logs what it is given and sends nothing. */
public class d
{
    public static void a(Context context)
    {
        Log.d("Crashlytics", "start");
    }

    public static void a(Throwable error)
    {
        Log.e("Crashlytics", "logged exception", error);
    }
}
