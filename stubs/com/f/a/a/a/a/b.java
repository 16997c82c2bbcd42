// Stand-in for Universal Image Loader's UnlimitedDiscCache (com.nostra13.universalimageloader.cache.disc.impl),
// written for this project: one file per URI in a folder, named by the file name generator.
package com.f.a.a.a.a;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class b
{
    private final File dir;
    public com.f.a.a.a.b.c generator = new com.f.a.a.a.b.c();

    public b(File dir)
    {
        this.dir = dir;
    }

    /** The cache file of the URI (it may not exist). */
    public File a(String uri)
    {
        return new File(dir, generator.a(uri));
    }

    public void save(String uri, byte[] data) throws IOException
    {
        File tmp = new File(dir, generator.a(uri) + ".tmp");
        dir.mkdirs();
        Files.write(tmp.toPath(), data);
        tmp.renameTo(a(uri));
    }

    public void clear()
    {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
