// Stand-in for AndroidViewAnimations' Techniques (com.daimajia.androidanimations.library), written for this project.
package com.daimajia.a.a;

/** The animation techniques the app plays; d_2.a(View) defines each. */
public enum b_2
{
    FadeIn, FadeInUp, SlideInUp, BounceInUp, DropOut
}
