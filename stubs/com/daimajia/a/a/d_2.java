// Stand-in for AndroidViewAnimations' YoYo.AnimationComposer (com.daimajia.androidanimations.library), written for this project.
package com.daimajia.a.a;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

/** Plays one technique on a view as a platform property animation lasting c milliseconds. */
public class d_2
{
    public long c = 1000L;
    private final b_2 technique;

    d_2(b_2 technique)
    {
        this.technique = technique;
    }

    public void a(View view)
    {
        float height = view.getHeight();
        float below = view.getParent() instanceof View ? ((View) view.getParent()).getHeight() - view.getTop() : height;
        float from = 0;
        switch (technique)
        {
            case FadeInUp:
                from = height / 4;
                break;
            case SlideInUp:
            case BounceInUp:
                from = below;
                break;
            case DropOut:
                from = -(view.getTop() + height);
                break;
            default:
                break;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, technique == b_2.SlideInUp ? 1f : 0f, 1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from, 0f));
        if (technique == b_2.DropOut)
            animator.setInterpolator(new BounceInterpolator());
        else if (technique == b_2.BounceInUp)
            animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(c);
        animator.start();
    }
}
