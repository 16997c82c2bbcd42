// Stand-in for Universal Image Loader's ImageSize (com.nostra13.universalimageloader.core.assist.ImageSize),
// written for this project.
package com.nostra13.universalimageloader.core.assist;

public class ImageSize
{
    public final int width, height;

    public ImageSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
