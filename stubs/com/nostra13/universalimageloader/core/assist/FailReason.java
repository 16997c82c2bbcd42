// Stand-in for Universal Image Loader's FailReason (com.nostra13.universalimageloader.core.assist.FailReason),
// written for this project.
package com.nostra13.universalimageloader.core.assist;

public class FailReason
{
    public enum FailType
    {
        IO_ERROR, DECODING_ERROR, OUT_OF_MEMORY
    }

    public final FailType type;

    public FailReason(FailType type)
    {
        this.type = type;
    }
}
