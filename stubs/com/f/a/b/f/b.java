// Stand-in for Universal Image Loader's ImageLoadingProgressListener, written for this project.
// Called on the main thread with the bytes read so far and the content length (-1 if unknown).
package com.f.a.b.f;

public interface b
{
    void a(int current, int total);
}
