// Stand-in for Universal Image Loader's ImageAware (com.nostra13.universalimageloader.core.imageaware.ImageAware),
// written for this project.
package com.f.a.b.e;

import android.widget.ImageView;

public interface a
{
    /** The view to show the image in, or null. */
    ImageView a();
}
