// Stand-in for Universal Image Loader's ImageLoadingProgressListener, written for this project.
// Called on the main thread with the bytes read so far and the content length (-1 if unknown).
package com.nostra13.universalimageloader.core.listener;

public interface ImageLoadingProgressListener
{
    void onProgressUpdate(int current, int total);
}
