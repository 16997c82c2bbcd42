// Stand-in for Universal Image Loader's ImageLoaderEngine (com.nostra13.universalimageloader.core.ImageLoaderEngine),
// written for this project: the loader's executors, the task per target and the lock per URI.
package com.f.a.b;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class l
{
    public final h a;
    /** Executors for network loads and for disk-cached images; remade when shut down. */
    public ExecutorService b, c;
    /** Current task per target (ImageView, or the URI of a NonViewAware); a task whose entry is gone is not shown. */
    public final Map<Object, Runnable> e = Collections.synchronizedMap(new WeakHashMap<>());
    /** Lock per URI, so one URI is downloaded once at a time. */
    public final Map<String, Object> f = new ConcurrentHashMap<>();

    l(h config)
    {
        a = config;
        a(null, false);
    }

    synchronized void a(Runnable task, boolean cached)
    {
        if (b == null || b.isShutdown()) b = a.c != null ? a.c : pool();
        if (c == null || c.isShutdown()) c = a.d != null ? a.d : pool();
        if (task != null) (cached ? c : b).execute(task);
    }

    private ExecutorService pool()
    {
        return Executors.newFixedThreadPool(a.g, r ->
        {
            Thread t = new Thread(r, "image-loader");
            t.setPriority(a.priority);
            t.setDaemon(true);
            return t;
        });
    }
}
