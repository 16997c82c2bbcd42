// Stand-in for Universal Image Loader's NonViewAware (a load target without a view), written for this project.
package com.f.a.b.e;

import android.widget.ImageView;

public class c implements a
{
    public c(String uri, com.f.a.b.a.f size, com.f.a.b.a.i scaleType)
    {
    }

    @Override
    public ImageView a()
    {
        return null;
    }
}
