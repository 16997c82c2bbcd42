// Stand-in for Universal Image Loader's ImageLoaderEngine (com.nostra13.universalimageloader.core.ImageLoaderEngine),
// written for this project: the loader's executors, the task per target and the lock per URI.
package com.nostra13.universalimageloader.core;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderEngine
{
    public final ImageLoaderConfiguration configuration;
    /** Executors for network loads and for disk-cached images; remade when shut down. */
    public ExecutorService taskExecutor, taskExecutorForCachedImages;
    /** Current task per target (ImageView, or the URI of a NonViewAware); a task whose entry is gone is not shown. */
    public final Map<Object, Runnable> cacheKeysForImageAwares = Collections.synchronizedMap(new WeakHashMap<>());
    /** Lock per URI, so one URI is downloaded once at a time. */
    public final Map<String, Object> uriLocks = new ConcurrentHashMap<>();

    ImageLoaderEngine(ImageLoaderConfiguration config)
    {
        configuration = config;
        submit(null, false);
    }

    synchronized void submit(Runnable task, boolean cached)
    {
        if (taskExecutor == null || taskExecutor.isShutdown()) taskExecutor = configuration.taskExecutor != null ? configuration.taskExecutor : pool();
        if (taskExecutorForCachedImages == null || taskExecutorForCachedImages.isShutdown()) taskExecutorForCachedImages = configuration.taskExecutorForCachedImages != null ? configuration.taskExecutorForCachedImages : pool();
        if (task != null) (cached ? taskExecutorForCachedImages : taskExecutor).execute(task);
    }

    private ExecutorService pool()
    {
        // Always a plain FIFO pool here, whatever tasksProcessingType says; the library queues
        // LIFO when asked.
        return Executors.newFixedThreadPool(configuration.threadPoolSize, r ->
        {
            Thread t = new Thread(r, "image-loader");
            t.setPriority(configuration.priority);
            t.setDaemon(true);
            return t;
        });
    }
}
