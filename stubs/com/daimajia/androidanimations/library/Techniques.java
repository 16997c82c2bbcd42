// Stand-in for AndroidViewAnimations' Techniques (com.daimajia.androidanimations.library), written for this project.
package com.daimajia.androidanimations.library;

/** The animation techniques the app plays; AnimationComposer.playOn(View) defines each. */
public enum Techniques
{
    FadeIn, FadeInUp, SlideInUp, BounceInUp, DropOut
}
