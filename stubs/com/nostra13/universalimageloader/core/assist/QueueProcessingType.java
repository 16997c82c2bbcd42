// Stand-in for Universal Image Loader's QueueProcessingType, which this code reads as an int, written for this project.
package com.nostra13.universalimageloader.core.assist;

public class QueueProcessingType
{
    /** FIFO. */
    public static final int FIFO = 0;
}
