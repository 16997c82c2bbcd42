// Stand-in for AndroidViewAnimations' YoYo (com.daimajia.androidanimations.library), written for this project.
package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

/** Entry point: with(technique) gives a composer to set the duration on and play. */
public class YoYo
{
    public static AnimationComposer with(Techniques technique)
    {
        return new AnimationComposer(technique);
    }

    /** Plays one technique on a view as a platform property animation lasting c milliseconds. */
    public static class AnimationComposer
    {
        /**
         * Duration is a public field in this stub, where the library sets it with the composer's
         * duration(long) method, and playOn below returns nothing, where the library's returns a
         * handle that can stop the animation.
         */
        public long duration = 1000L;
        private final Techniques technique;

        AnimationComposer(Techniques technique)
        {
            this.technique = technique;
        }

        public void playOn(View view)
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
                    PropertyValuesHolder.ofFloat(View.ALPHA, technique == Techniques.SlideInUp ? 1f : 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from, 0f));
            if (technique == Techniques.DropOut)
                animator.setInterpolator(new BounceInterpolator());
            else if (technique == Techniques.BounceInUp)
                animator.setInterpolator(new OvershootInterpolator());
            animator.setDuration(duration);
            animator.start();
        }
    }
}
