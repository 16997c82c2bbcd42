// Stand-in for castorflex's CircularProgressBar (fr.castorflex.android.circularprogressbar), written for this project.
package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A plain (indeterminate) platform progress bar. */
public class CircularProgressBar extends ProgressBar
{
    public CircularProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
