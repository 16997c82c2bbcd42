// Stand-in for Universal Image Loader's ImageLoader (com.nostra13.universalimageloader.core.ImageLoader),
// written for this project from its callers: loads http(s) images off the main thread into a disk and a memory cache.
package com.f.a.b;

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

public class f_2
{
    private static final f_2 instance = new f_2();
    /** Configuration (null until init). */
    public h b;
    /** Engine holding the executors and the task maps. */
    public l c;
    private LruCache<String, Bitmap> memory;

    public static f_2 a()
    {
        return instance;
    }

    public boolean b()
    {
        return b != null;
    }

    public void c()
    {
        if (b == null)
        {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    public void d()
    {
        c();
        memory.evictAll();
    }

    public com.f.a.a.a.a.b e()
    {
        c();
        return b.o;
    }

    public void f()
    {
        c();
        b.o.clear();
    }

    public synchronized void a(h config)
    {
        if (b != null)
        {
            com.f.a.c.e.c("Try to initialize ImageLoader which had already been initialized before.");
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
        c = new l(config);
        b = config;
    }

    /** Cancels the pending display into the view: its result is dropped. */
    public void a(ImageView view)
    {
        c.e.remove(view);
    }

    /** Cancels the pending load of the URI into a target without a view: its result is dropped. */
    public void a(String uri)
    {
        c.e.remove(uri);
    }

    /** displayImage: call on the main thread; the listeners are called there too. */
    public void a(final String uri, com.f.a.b.e.a aware, d_2 options, com.f.a.b.f.a_2 listener,
            final com.f.a.b.f.b progress)
    {
        c();
        final d_2 opt = options != null ? options : b.r;
        final ImageView view = aware.a();
        final Object key = view != null ? view : uri;
        final com.f.a.b.f.a_2 lis = listener != null ? listener : new com.f.a.b.f.c();
        lis.a(uri);
        Bitmap hit = uri == null ? null : memory.get(uri);
        if (hit != null)
        {
            c.e.remove(key);
            if (view != null) view.setImageBitmap(hit);
            lis.a(hit);
            return;
        }
        if (view != null && opt.g) view.setImageDrawable(null);
        Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                if (c.e.get(key) != this) return;
                Bitmap bitmap = null;
                com.f.a.b.a.b.Type fail = com.f.a.b.a.b.Type.DECODING_ERROR;
                try
                {
                    bitmap = load(uri, opt, progress);
                }
                catch (Exception e)
                {
                    fail = com.f.a.b.a.b.Type.IO_ERROR;
                }
                catch (OutOfMemoryError e)
                {
                    fail = com.f.a.b.a.b.Type.OUT_OF_MEMORY;
                }
                final Bitmap result = bitmap;
                final com.f.a.b.a.b reason = new com.f.a.b.a.b(fail);
                post(() ->
                {
                    if (!c.e.remove(key, this)) return;
                    if (result != null)
                    {
                        if (view != null) view.setImageBitmap(result);
                        lis.a(result);
                    }
                    else
                    {
                        if (view != null && opt.c != 0) view.setImageResource(opt.c);
                        lis.a(reason);
                    }
                });
            }
        };
        c.e.put(key, task);
        c.a(task, uri != null && b.o.a(uri).exists());
    }

    private static void post(Runnable r)
    {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private Bitmap load(String uri, d_2 opt, com.f.a.b.f.b progress) throws IOException
    {
        File file = b.o.a(uri);
        byte[] data;
        synchronized (c.f.computeIfAbsent(uri, k -> new Object()))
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
                        if (progress != null) post(() -> progress.a(current, total));
                    }
                }
                data = out.toByteArray();
                if (opt.i) b.o.save(uri, data);
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt.k);
        if (bitmap != null && opt.h) memory.put(uri, bitmap);
        return bitmap;
    }
}
