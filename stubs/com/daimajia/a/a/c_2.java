// Stand-in for AndroidViewAnimations' YoYo (com.daimajia.androidanimations.library), written for this project.
package com.daimajia.a.a;

/** Entry point: a(technique) gives a composer to set the duration on and play. */
public class c_2
{
    public static d_2 a(b_2 technique)
    {
        return new d_2(technique);
    }
}
