// Stand-in for Universal Image Loader's ViewScaleType (fit inside, crop), written for this project.
package com.nostra13.universalimageloader.core.assist;

public enum ViewScaleType
{
    FIT_INSIDE, CROP
}
