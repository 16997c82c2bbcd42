/*
 * Receives a bitmap through one callback once it is ready.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);
}
