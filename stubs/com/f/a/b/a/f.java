// Stand-in for Universal Image Loader's ImageSize (com.nostra13.universalimageloader.core.assist.ImageSize),
// written for this project.
package com.f.a.b.a;

public class f
{
    public final int width, height;

    public f(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
