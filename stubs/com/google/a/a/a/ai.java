// Stand-in for Google Analytics v3's GAUsage (com.google.analytics.tracking.android), written for this project.
package com.google.a.a.a;

import android.util.Log;

/** Usage recorder: logs each field it is given. */
public class ai
{
    private static final ai instance = new ai();

    public static ai a()
    {
        return instance;
    }

    public void a(aj field)
    {
        Log.d("Analytics", "usage " + field);
    }
}
