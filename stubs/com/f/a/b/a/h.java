// Stand-in for Universal Image Loader's QueueProcessingType, which this code reads as an int, written for this project.
package com.f.a.b.a;

public class h
{
    /** FIFO. */
    public static final int a = 0;
}
