// Stand-in for Google Analytics v3's GAServiceManager (com.google.analytics.tracking.android), written for this project.
package com.google.analytics.tracking.android;

import android.util.Log;

/** Dispatch manager: has nothing to send, so it only logs. */
public class GAServiceManager
{
    private static final GAServiceManager instance = new GAServiceManager();

    public static GAServiceManager getInstance()
    {
        return instance;
    }

    /**
     * Takes no period, unlike v3's setLocalDispatchPeriod(int seconds).
     */
    public void setLocalDispatchPeriod()
    {
        Log.d("Analytics", "dispatch");
    }
}
