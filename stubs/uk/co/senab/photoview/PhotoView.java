// Stand-in for PhotoView (uk.co.senab.photoview), written for this project.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A plain image view. */
public class PhotoView extends ImageView
{
    /**
     * Shows the image only, unlike PhotoView, which adds pinch zoom.
     */
    public PhotoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
