// Stand-in for Universal Image Loader's ImageAware (com.nostra13.universalimageloader.core.imageaware.ImageAware),
// written for this project.
package com.nostra13.universalimageloader.core.imageaware;

import android.widget.ImageView;

public interface ImageAware
{
    /** The view to show the image in, or null. */
    ImageView getWrappedView();
}
