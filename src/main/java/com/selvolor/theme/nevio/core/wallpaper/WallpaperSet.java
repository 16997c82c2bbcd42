package com.selvolor.theme.nevio.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of the manifest with its wallpapers.
 */
public class WallpaperSet implements Serializable
{
    public String name;
    /**
     * Never null. It starts empty so the parser can add items directly.
     */
    public ArrayList<WallpaperItem> data = new ArrayList<>();
}
