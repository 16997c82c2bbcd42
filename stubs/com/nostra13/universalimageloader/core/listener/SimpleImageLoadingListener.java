// Stand-in for Universal Image Loader's SimpleImageLoadingListener (does nothing), written for this project.
package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;

public class SimpleImageLoadingListener implements ImageLoadingListener
{
    @Override
    public void onLoadingStarted(String imageUri)
    {
    }

    @Override
    public void onLoadingFailed(com.nostra13.universalimageloader.core.assist.FailReason failReason)
    {
    }

    @Override
    public void onLoadingComplete(Bitmap loadedImage)
    {
    }
}
