// Stand-in for Google Analytics v3's GoogleAnalytics (com.google.analytics.tracking.android), written for this project.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

/** Analytics entry point with its dry-run and opt-out flags, hit queue and logger. Sends nothing. */
public class GoogleAnalytics
{
    private static final GoogleAnalytics instance = new GoogleAnalytics();
    public boolean mDryRun;
    public boolean mAppOptOut;
    public final Hits mThread = new Hits();
    public final Logger mLogger = new Logger();

    public static GoogleAnalytics getInstance(Context context)
    {
        return instance;
    }

    public Tracker getTracker(String name, String trackingId)
    {
        // Builds a new tracker on every call; v3 reuses one tracker per name.
        return new Tracker(trackingId);
    }

    /** The queue of unsent hits, which is always empty here. */
    public static class Hits
    {
        public void clearHits()
        {
            Log.d("Analytics", "clear hits");
        }
    }
}
