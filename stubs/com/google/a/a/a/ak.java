// Stand-in for Google Analytics v3's GoogleAnalytics (com.google.analytics.tracking.android), written for this project.
package com.google.a.a.a;

import android.content.Context;
import android.util.Log;

/** Analytics entry point: a = dry run, c = app opt-out, b = hit queue, d = logger. Sends nothing. */
public class ak
{
    private static final ak instance = new ak();
    public boolean a;
    public boolean c;
    public final Hits b = new Hits();
    public final Logger d = new Logger();

    public static ak a(Context context)
    {
        return instance;
    }

    public ay a(String name, String trackingId)
    {
        return new ay(trackingId);
    }

    /** The queue of unsent hits, which is always empty here. */
    public static class Hits
    {
        public void b()
        {
            Log.d("Analytics", "clear hits");
        }
    }

    public static class Logger
    {
        public void a(ap level)
        {
            Log.d("Analytics", "log level " + level);
        }
    }
}
