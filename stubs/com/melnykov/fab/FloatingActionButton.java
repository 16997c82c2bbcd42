// Stand-in for melnykov's FloatingActionButton (com.melnykov.fab), written for this project.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** An image button without the platform's button background: only its round image shows. */
public class FloatingActionButton extends ImageButton
{
    public FloatingActionButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackground(null);
    }
}
