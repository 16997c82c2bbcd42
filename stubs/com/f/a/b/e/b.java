// Stand-in for Universal Image Loader's ImageViewAware, written for this project.
package com.f.a.b.e;

import android.widget.ImageView;

public class b implements a
{
    private final ImageView view;

    public b(ImageView view)
    {
        this.view = view;
    }

    @Override
    public ImageView a()
    {
        return view;
    }
}
