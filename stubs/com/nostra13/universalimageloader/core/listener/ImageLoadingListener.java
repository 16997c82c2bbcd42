// Stand-in for Universal Image Loader's ImageLoadingListener, written for this project. Called on the main thread.
package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;

public interface ImageLoadingListener
{
    void onLoadingStarted(String imageUri);

    void onLoadingFailed(com.nostra13.universalimageloader.core.assist.FailReason failReason);

    void onLoadingComplete(Bitmap loadedImage);
}
