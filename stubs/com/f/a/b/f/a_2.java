// Stand-in for Universal Image Loader's ImageLoadingListener, written for this project. Called on the main thread.
package com.f.a.b.f;

import android.graphics.Bitmap;

public interface a_2
{
    void a(String imageUri);

    void a(com.f.a.b.a.b failReason);

    void a(Bitmap loadedImage);
}
