// Stand-in for Universal Image Loader's NonViewAware (a load target without a view), written for this project.
package com.nostra13.universalimageloader.core.imageaware;

import android.widget.ImageView;

public class NonViewAware implements ImageAware
{
    /**
     * Arguments are dropped here; the library keeps them for its size and id.
     */
    public NonViewAware(String uri, com.nostra13.universalimageloader.core.assist.ImageSize size, com.nostra13.universalimageloader.core.assist.ViewScaleType scaleType)
    {
    }

    @Override
    public ImageView getWrappedView()
    {
        return null;
    }
}
