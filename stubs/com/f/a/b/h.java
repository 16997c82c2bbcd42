// Stand-in for Universal Image Loader's ImageLoaderConfiguration
// (com.nostra13.universalimageloader.core.ImageLoaderConfiguration), written for this project; built by com.f.a.b.i.
package com.f.a.b;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class h
{
    final Context context;
    /** Whether the task executors are custom ones (the loader then never shuts them down). */
    public final boolean i_3, j;
    /** Default display options. */
    public final d_2 r;
    final ExecutorService c, d;
    final int g, priority;
    final com.f.a.a.a.a.b o;

    h(i builder)
    {
        context = builder.context;
        c = builder.c;
        d = builder.d;
        i_3 = c != null;
        j = d != null;
        g = builder.g;
        priority = builder.h_3;
        o = builder.o != null ? builder.o : new com.f.a.a.a.a.b(new File(context.getCacheDir(), "uil-images"));
        if (builder.p != null) o.generator = builder.p;
        r = builder.s != null ? builder.s : new e_2().a();
    }

    /** Largest image size: the screen size. */
    public com.f.a.b.a.f a()
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new com.f.a.b.a.f(dm.widthPixels, dm.heightPixels);
    }
}
