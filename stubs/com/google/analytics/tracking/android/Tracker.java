// Stand-in for Google Analytics v3's Tracker (com.google.analytics.tracking.android), written for this project.
package com.google.analytics.tracking.android;

import android.util.Log;
import java.util.Map;

/** Tracker: logs each hit and sends nothing. */
public class Tracker
{
    private final String id;

    Tracker(String id)
    {
        this.id = id;
    }

    public void send(Map<String, String> hit)
    {
        Log.i("Analytics", id + " " + hit);
    }
}
