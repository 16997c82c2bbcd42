// Stand-in for Universal Image Loader's ViewScaleType (fit inside, crop), written for this project.
package com.f.a.b.a;

public enum i
{
    a, b
}
