// Stand-in for SystemBarTint's SystemBarTintManager (com.readystatesoftware.systembartint), written for this project.
package com.readystatesoftware.systembartint;

import android.app.Activity;
import android.content.res.TypedArray;

/** Tints the activity's status bar with its theme's colorPrimaryDark. */
public class SystemBarTintManager
{
    private final Activity activity;
    private boolean enabled;

    public SystemBarTintManager(Activity activity)
    {
        this.activity = activity;
    }

    public void enableTint()
    {
        enabled = true;
    }

    public void applyTint()
    {
        if (!enabled)
            return;
        TypedArray a = activity.obtainStyledAttributes(new int[] {android.R.attr.colorPrimaryDark});
        activity.getWindow().setStatusBarColor(a.getColor(0, 0));
        a.recycle();
    }
}
