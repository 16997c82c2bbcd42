// Stand-in for ListViewAnimations' AlphaInAnimationAdapter (com.nhaarman.listviewanimations), written for this project.
package com.c.a.b.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.BaseAdapter;

/** Fades each new row in. */
public class a_2 extends com.c.a.b.a_2
{
    public a_2(BaseAdapter adapter)
    {
        super(adapter);
    }

    @Override
    protected Animator b(View row)
    {
        return ObjectAnimator.ofFloat(row, View.ALPHA, 0f, 1f);
    }
}
