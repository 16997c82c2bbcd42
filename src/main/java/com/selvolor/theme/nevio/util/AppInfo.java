package com.selvolor.theme.nevio.util;

import android.graphics.drawable.Drawable;

/**
 * One launcher activity of the icon request list; selected marks it for the request.
 */
public final class AppInfo
{
    /**
     * Public fields, stored as given with no checks, so null values pass through unchanged.
     */
    public String label;
    public String packageName;
    public String activityName;
    public Drawable icon;
    /**
     * Mutable, so toggling it in place changes whether this activity is part of the request.
     */
    public boolean selected;

    public AppInfo(String label, String packageName, String activityName, Drawable icon, boolean selected)
    {
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
        this.icon = icon;
        this.selected = selected;
    }
}
