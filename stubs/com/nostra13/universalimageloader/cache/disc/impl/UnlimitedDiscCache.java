// Stand-in for Universal Image Loader's UnlimitedDiscCache (com.nostra13.universalimageloader.cache.disc.impl),
// written for this project: one file per URI in a folder, named by the file name generator.
package com.nostra13.universalimageloader.cache.disc.impl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UnlimitedDiscCache
{
    private final File dir;
    public com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator generator = new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator();

    public UnlimitedDiscCache(File dir)
    {
        this.dir = dir;
    }

    /** The cache file of the URI (it may not exist). */
    public File get(String uri)
    {
        return new File(dir, generator.generate(uri));
    }

    public void save(String uri, byte[] data) throws IOException
    {
        File tmp = new File(dir, generator.generate(uri) + ".tmp");
        dir.mkdirs();
        Files.write(tmp.toPath(), data);
        tmp.renameTo(get(uri));
    }

    public void clear()
    {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
