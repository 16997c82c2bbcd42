// Stand-in for Google Analytics v3's GAServiceManager (com.google.analytics.tracking.android), written for this project.
package com.google.a.a.a;

import android.util.Log;

/** Dispatch manager: has nothing to send, so it only logs. */
public class r
{
    private static final r instance = new r();

    public static r a()
    {
        return instance;
    }

    public void d()
    {
        Log.d("Analytics", "dispatch");
    }
}
