// Stand-in for Universal Image Loader's DisplayImageOptions.Builder, written for this project from ThemeApp's use.
package com.f.a.b;

import android.graphics.BitmapFactory;

public class e_2
{
    /** Image for an empty URI, image on failure (resource ids, 0 = none). */
    public int b, c;
    /** Reset the view before loading, cache in memory, cache on disk. */
    public boolean g, h, i;
    public com.f.a.b.a.e j = com.f.a.b.a.e.a;
    public BitmapFactory.Options k = new BitmapFactory.Options();

    public d_2 a()
    {
        return new d_2(this);
    }
}
