// Stand-in for futuresimple's FloatingActionButton (com.getbase.floatingactionbutton), written for this project.
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** An image button with an icon and a round background of the normal colour. */
public class FloatingActionButton extends ImageButton
{
    public FloatingActionButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setIcon(int resId)
    {
        setImageResource(resId);
    }

    public void setColorNormal(int color)
    {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setBackground(circle);
    }
}
