// Stand-in for Universal Image Loader's ImageViewAware, written for this project.
package com.nostra13.universalimageloader.core.imageaware;

import android.widget.ImageView;

public class ImageViewAware implements ImageAware
{
    /**
     * Held strongly here; the library keeps the view through a weak reference.
     */
    private final ImageView view;

    public ImageViewAware(ImageView view)
    {
        this.view = view;
    }

    @Override
    public ImageView getWrappedView()
    {
        return view;
    }
}
