// Stand-in for Universal Image Loader's SimpleImageLoadingListener (does nothing), written for this project.
package com.f.a.b.f;

import android.graphics.Bitmap;

public class c implements a_2
{
    @Override
    public void a(String imageUri)
    {
    }

    @Override
    public void a(com.f.a.b.a.b failReason)
    {
    }

    @Override
    public void a(Bitmap loadedImage)
    {
    }
}
