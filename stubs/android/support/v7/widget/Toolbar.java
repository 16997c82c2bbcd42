// Stand-in for appcompat-v7's Toolbar (android.support.v7.widget.Toolbar), written for this project.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform Toolbar (title, navigation button, menu, popup theme). */
public class Toolbar extends android.widget.Toolbar
{
    /**
     * Extends the platform Toolbar; appcompat's Toolbar extends ViewGroup.
     */
    public Toolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
