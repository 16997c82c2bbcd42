// Stand-in for ListViewAnimations' AlphaInAnimationAdapter (com.nhaarman.listviewanimations), written for this project.
package com.nhaarman.listviewanimations.swinginadapters.prepared;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.BaseAdapter;

/** Fades each new row in. */
public class AlphaInAnimationAdapter extends com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter
{
    public AlphaInAnimationAdapter(BaseAdapter adapter)
    {
        super(adapter);
    }

    @Override
    protected Animator getAnimator(View row)
    {
        return ObjectAnimator.ofFloat(row, View.ALPHA, 0f, 1f);
    }
}
