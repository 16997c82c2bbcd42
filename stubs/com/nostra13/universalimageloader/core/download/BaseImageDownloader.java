// Stand-in for Universal Image Loader's BaseImageDownloader
// (com.nostra13.universalimageloader.core.download.BaseImageDownloader), written for this project.
package com.nostra13.universalimageloader.core.download;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BaseImageDownloader
{
    public BaseImageDownloader(Context context)
    {
    }

    public InputStream getStream(String uri, Object extra) throws IOException
    {
        // Plain URL fetch with no timeouts here; the library also serves drawable, assets and
        // content schemes.
        return new URL(uri).openStream();
    }
}
