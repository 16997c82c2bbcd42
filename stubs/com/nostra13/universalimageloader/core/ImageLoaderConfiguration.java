// Stand-in for Universal Image Loader's ImageLoaderConfiguration
// (com.nostra13.universalimageloader.core.ImageLoaderConfiguration), written for this project; built by its Builder.
package com.nostra13.universalimageloader.core;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class ImageLoaderConfiguration
{
    final Context context;
    /** Whether the task executors are custom ones (the loader then never shuts them down). */
    public final boolean customExecutor, customExecutorForCachedImages;
    /** Default display options. */
    public final DisplayImageOptions defaultDisplayImageOptions;
    final ExecutorService taskExecutor, taskExecutorForCachedImages;
    /**
     * tasksProcessingType and writeLogs are not carried over here, unlike the library, where they
     * pick the queue order and switch logging.
     */
    final int threadPoolSize, priority;
    final com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache diskCache;

    ImageLoaderConfiguration(Builder builder)
    {
        context = builder.context;
        taskExecutor = builder.taskExecutor;
        taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
        customExecutor = taskExecutor != null;
        customExecutorForCachedImages = taskExecutorForCachedImages != null;
        threadPoolSize = builder.threadPoolSize;
        priority = builder.threadPriority;
        diskCache = builder.diskCache != null ? builder.diskCache : new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache(new File(context.getCacheDir(), "uil-images"));
        if (builder.diskCacheFileNameGenerator != null) diskCache.generator = builder.diskCacheFileNameGenerator;
        defaultDisplayImageOptions = builder.defaultDisplayImageOptions != null ? builder.defaultDisplayImageOptions : new DisplayImageOptions.Builder().build();
    }

    /** Largest image size: the screen size. */
    public com.nostra13.universalimageloader.core.assist.ImageSize getMaxImageSize()
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new com.nostra13.universalimageloader.core.assist.ImageSize(dm.widthPixels, dm.heightPixels);
    }

    public static class Builder
    {
        final Context context;
        /** Custom executors (tasks, cached images). */
        public ExecutorService taskExecutor, taskExecutorForCachedImages;
        /** Thread pool size, thread priority, queue processing type. */
        public int threadPoolSize = 3, threadPriority = Thread.NORM_PRIORITY - 2, tasksProcessingType;
        /** Disk cache size and file count (unused by the unlimited cache). */
        public long diskCacheSize;
        public int diskCacheFileCount;
        public com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache diskCache;
        public com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator diskCacheFileNameGenerator;
        public DisplayImageOptions defaultDisplayImageOptions;
        /** Write logs. */
        public boolean writeLogs;

        public Builder(Context context)
        {
            this.context = context.getApplicationContext();
        }

        public ImageLoaderConfiguration build()
        {
            return new ImageLoaderConfiguration(this);
        }
    }
}
