package com.selvolor.theme.nevio.core.wallpaper;

/**
 * How a wallpaper is fitted to its target size: centerCrop cuts the edges to keep the aspect,
 * stretch scales the whole image.
 */
public final class CropSettings
{
    public static final int centerCrop = 0;
    public static final int stretch = 1;
    /**
     * Global and mutable, and starts as centerCrop.
     */
    public static int mode = centerCrop;
}
