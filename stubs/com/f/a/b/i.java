// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder, written for this project from ThemeApp's use.
package com.f.a.b;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class i
{
    final Context context;
    /** Custom executors (tasks, cached images). */
    public ExecutorService c, d;
    /** Thread pool size, thread priority, queue processing type. */
    public int g = 3, h_3 = Thread.NORM_PRIORITY - 2, j;
    /** Disk cache size and file count (unused by the unlimited cache). */
    public long l;
    public int m;
    public com.f.a.a.a.a.b o;
    public com.f.a.a.a.b.c p;
    public d_2 s;
    /** Write logs. */
    public boolean t;

    public i(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public h a()
    {
        return new h(this);
    }
}
