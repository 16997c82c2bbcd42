package com.selvolor.theme.nevio.core.wallpaper;

import java.util.ArrayList;

/**
 * Holds the loaded wallpaper sets; null until the manifest has been loaded.
 */
public final class WallpaperStore
{
    /**
     * RetryFragment polls this for null to tell whether the manifest has loaded.
     */
    public static ArrayList list;
}
