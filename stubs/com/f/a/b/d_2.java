// Stand-in for Universal Image Loader's DisplayImageOptions, written for this project; built by com.f.a.b.e_2.
package com.f.a.b;

import android.graphics.BitmapFactory;

public final class d_2
{
    final int c;
    final boolean g, h, i;
    final BitmapFactory.Options k;

    d_2(e_2 builder)
    {
        c = builder.c;
        g = builder.g;
        h = builder.h;
        i = builder.i;
        k = builder.k;
    }
}
