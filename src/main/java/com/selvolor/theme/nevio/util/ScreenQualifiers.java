/*
 * Turns the display's density and screen size into resource qualifier names such as "xhdpi" or
 * "large".
 */
package com.selvolor.theme.nevio.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenQualifiers {

    public static String getDensity(Context context) {
        // Thresholds are checked from highest down, so each value maps to the largest bucket it
        // reaches. For example, 2.625 gives "xhdpi", 1.33 gives "mdpi" and 0.75 gives "ldpi".
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }

    public static String getScreenSize(Context context) {
        // Masking keeps only the size bits of screenLayout. A value matching none of the four
        // sizes yields "undefined".
        int screenSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        String sizeQualifier;

        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                sizeQualifier = "xlarge";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                sizeQualifier = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                sizeQualifier = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                sizeQualifier = "small";
                break;
            default:
                sizeQualifier = "undefined";
                break;
        }
        return sizeQualifier;
    }
}
