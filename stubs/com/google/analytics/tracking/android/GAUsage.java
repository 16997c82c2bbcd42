// Stand-in for Google Analytics v3's GAUsage (com.google.analytics.tracking.android), written for this project.
package com.google.analytics.tracking.android;

import android.util.Log;

/** Usage recorder: logs each field it is given. */
public class GAUsage
{
    private static final GAUsage instance = new GAUsage();

    public static GAUsage getInstance()
    {
        return instance;
    }

    public void setUsage(Field field)
    {
        Log.d("Analytics", "usage " + field);
    }

    /** Analytics usage fields. */
    public enum Field
    {
        SET_DRY_RUN, SET_APP_OPT_OUT
    }
}
