// Stand-in for Google Analytics v3's Tracker (com.google.analytics.tracking.android), written for this project.
package com.google.a.a.a;

import android.util.Log;
import java.util.Map;

/** Tracker: logs each hit and sends nothing. */
public class ay
{
    private final String id;

    ay(String id)
    {
        this.id = id;
    }

    public void a(Map<String, String> hit)
    {
        Log.i("Analytics", id + " " + hit);
    }
}
