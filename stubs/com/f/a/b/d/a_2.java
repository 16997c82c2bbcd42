// Stand-in for Universal Image Loader's BaseImageDownloader
// (com.nostra13.universalimageloader.core.download.BaseImageDownloader), written for this project.
package com.f.a.b.d;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class a_2
{
    public a_2(Context context)
    {
    }

    public InputStream a(String uri, Object extra) throws IOException
    {
        return new URL(uri).openStream();
    }
}
