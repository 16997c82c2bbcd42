// Stand-in for cardview-v7's CardView (android.support.v7.widget.CardView), written for this project.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame with a card background colour. */
public class CardView extends FrameLayout
{
    public CardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color)
    {
        // The background is flat, while the real CardView keeps its rounded corners and shadow.
        setBackgroundColor(color);
    }
}
