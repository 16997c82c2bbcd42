package com.selvolor.theme.nevio.core.wallpaper;

/**
 * Target wallpaper size handed from the save step to the crop screen.
 */
public final class CropSize
{
    /**
     * Both stay 0 until they are assigned.
     */
    public static int width;
    public static int height;
}
