// Stand-in for Universal Image Loader's ImageScaleType (only the constant the code uses; images are not scaled),
// written for this project.
package com.nostra13.universalimageloader.core.assist;

public enum ImageScaleType
{
    NONE
}
