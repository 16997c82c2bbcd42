// Stand-in for Universal Image Loader's ImageLoader (com.nostra13.universalimageloader.core.ImageLoader),
// written for this project from its callers: loads http(s) images off the main thread into a disk and a memory cache.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

public class ImageLoader
{
    private static final ImageLoader instance = new ImageLoader();
    /** Configuration (null until init). */
    public ImageLoaderConfiguration configuration;
    /** Engine holding the executors and the task maps. */
    public ImageLoaderEngine engine;
    private LruCache<String, Bitmap> memory;

    public static ImageLoader getInstance()
    {
        return instance;
    }

    public boolean isInited()
    {
        return configuration != null;
    }

    public void checkConfiguration()
    {
        if (configuration == null)
        {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    public void clearMemoryCache()
    {
        checkConfiguration();
        memory.evictAll();
    }

    public com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache getDiskCache()
    {
        checkConfiguration();
        return configuration.diskCache;
    }

    public void clearDiskCache()
    {
        checkConfiguration();
        configuration.diskCache.clear();
    }

    public synchronized void init(ImageLoaderConfiguration config)
    {
        if (configuration != null)
        {
            com.nostra13.universalimageloader.utils.L.w("Try to initialize ImageLoader which had already been initialized before.");
            return;
        }
        memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8))
        {
            @Override
            protected int sizeOf(String key, Bitmap value)
            {
                return value.getByteCount();
            }
        };
        engine = new ImageLoaderEngine(config);
        configuration = config;
    }

    /** Cancels the pending display into the view: its result is dropped. */
    public void cancelDisplayTask(ImageView view)
    {
        engine.cacheKeysForImageAwares.remove(view);
    }

    /** Cancels the pending load of the URI into a target without a view: its result is dropped. */
    public void cancelDisplayTask(String uri)
    {
        engine.cacheKeysForImageAwares.remove(uri);
    }

    /** displayImage: call on the main thread; the listeners are called there too. */
    public void displayImage(final String uri, com.nostra13.universalimageloader.core.imageaware.ImageAware aware, DisplayImageOptions options, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener,
            final com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener progress)
    {
        checkConfiguration();
        final DisplayImageOptions opt = options != null ? options : configuration.defaultDisplayImageOptions;
        final ImageView view = aware.getWrappedView();
        final Object key = view != null ? view : uri;
        final com.nostra13.universalimageloader.core.listener.ImageLoadingListener lis = listener != null ? listener : new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener();
        lis.onLoadingStarted(uri);
        // A null URI gets no empty-URI handling here, unlike the library, which at once shows
        // imageResForEmptyUri and reports completion with a null bitmap.
        Bitmap hit = uri == null ? null : memory.get(uri);
        if (hit != null)
        {
            engine.cacheKeysForImageAwares.remove(key);
            if (view != null) view.setImageBitmap(hit);
            lis.onLoadingComplete(hit);
            return;
        }
        if (view != null && opt.resetViewBeforeLoading) view.setImageDrawable(null);
        Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                if (engine.cacheKeysForImageAwares.get(key) != this) return;
                Bitmap bitmap = null;
                com.nostra13.universalimageloader.core.assist.FailReason.FailType fail = com.nostra13.universalimageloader.core.assist.FailReason.FailType.DECODING_ERROR;
                try
                {
                    bitmap = load(uri, opt, progress);
                }
                catch (Exception e)
                {
                    fail = com.nostra13.universalimageloader.core.assist.FailReason.FailType.IO_ERROR;
                }
                catch (OutOfMemoryError e)
                {
                    fail = com.nostra13.universalimageloader.core.assist.FailReason.FailType.OUT_OF_MEMORY;
                }
                final Bitmap result = bitmap;
                final com.nostra13.universalimageloader.core.assist.FailReason reason = new com.nostra13.universalimageloader.core.assist.FailReason(fail);
                post(() ->
                {
                    if (!engine.cacheKeysForImageAwares.remove(key, this)) return;
                    if (result != null)
                    {
                        if (view != null) view.setImageBitmap(result);
                        lis.onLoadingComplete(result);
                    }
                    else
                    {
                        if (view != null && opt.imageResOnFail != 0) view.setImageResource(opt.imageResOnFail);
                        lis.onLoadingFailed(reason);
                    }
                });
            }
        };
        engine.cacheKeysForImageAwares.put(key, task);
        engine.submit(task, uri != null && configuration.diskCache.get(uri).exists());
    }

    private static void post(Runnable r)
    {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private Bitmap load(String uri, DisplayImageOptions opt, com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener progress) throws IOException
    {
        File file = configuration.diskCache.get(uri);
        byte[] data;
        synchronized (engine.uriLocks.computeIfAbsent(uri, k -> new Object()))
        {
            if (file.exists())
            {
                data = Files.readAllBytes(file.toPath());
            }
            else
            {
                URLConnection con = new URL(uri).openConnection();
                final int total = con.getContentLength();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = con.getInputStream())
                {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; )
                    {
                        out.write(buf, 0, n);
                        final int current = out.size();
                        if (progress != null) post(() -> progress.onProgressUpdate(current, total));
                    }
                }
                data = out.toByteArray();
                if (opt.cacheOnDisk) configuration.diskCache.save(uri, data);
            }
        }
        // The bitmap is decoded at full size with only the decoding options, while the library
        // scales it down to the target view's size by imageScaleType, which this stub ignores.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt.decodingOptions);
        // The memory entry's key is the URI alone, while the library's key adds the target size,
        // so here one bitmap serves views of every size.
        if (bitmap != null && opt.cacheInMemory) memory.put(uri, bitmap);
        return bitmap;
    }
}
