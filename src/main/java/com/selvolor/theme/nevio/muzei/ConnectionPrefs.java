/*
 * Stores the art source settings in one private preferences file, which ArtSource and
 * MuzeiSettings both read and write through these static accessors. Writes use apply(), so a later
 * read in the same process already sees the new value.
 */
package com.selvolor.theme.nevio.muzei;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Muzei source settings: the connection mode (0 Wi-Fi only, 1 any connection), whether the
 * wallpaper changes automatically, the change interval in seconds and the image URL published last.
 */
public final class ConnectionPrefs
{

    private static final String prefsName = "muzei_prefs";

    private static SharedPreferences getPrefs(Context context)
    {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static int getConnection(Context context)
    {
        // The default of 1 means that, until a mode is saved, ArtSource publishes on any
        // connection and not only on Wi-Fi.
        return getPrefs(context).getInt("connection", 1);
    }

    public static void setConnection(Context context, int connection)
    {
        getPrefs(context).edit().putInt("connection", connection).apply();
    }

    public static boolean getCheckedState(Context context)
    {
        // Automatic changes stay on until they are explicitly saved as off.
        return getPrefs(context).getBoolean("checked", true);
    }

    public static void saveCheckedState(Context context, boolean checked)
    {
        getPrefs(context).edit().putBoolean("checked", checked).apply();
    }

    /**
     * Defaults to three hours.
     */
    public static int getInterval(Context context)
    {
        // The default is 10800 seconds; ArtSource multiplies the value by 1000L to get the alarm
        // delay in milliseconds.
        return getPrefs(context).getInt("interval", 3 * 60 * 60);
    }

    public static void setInterval(Context context, int seconds)
    {
        getPrefs(context).edit().putInt("interval", seconds).apply();
    }

    public static String getCurrentUrl(Context context)
    {
        // This is null until the first publish, so pick() then excludes no wallpaper.
        return getPrefs(context).getString("current", null);
    }

    public static void setCurrentUrl(Context context, String url)
    {
        getPrefs(context).edit().putString("current", url).apply();
    }
}
