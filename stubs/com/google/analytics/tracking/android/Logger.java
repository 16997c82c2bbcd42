// Stand-in for Google Analytics v3's Logger (com.google.analytics.tracking.android), written for this project.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Logger
{
    public void setLogLevel(LogLevel level)
    {
        Log.d("Analytics", "log level " + level);
    }

    /** Analytics log level. */
    public enum LogLevel
    {
        INFO
    }
}
