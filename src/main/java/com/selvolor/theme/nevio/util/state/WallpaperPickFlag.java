package com.selvolor.theme.nevio.util.state;

/**
 * Set while the wallpaper list was opened from a SET_WALLPAPER intent.
 */
public final class WallpaperPickFlag
{
    /**
     * Static, so it stays set across screens until code clears it.
     */
    public static boolean active;
}
