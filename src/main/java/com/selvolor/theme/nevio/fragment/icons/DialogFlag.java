/*
 * Process-wide static flag that stays false until some code assigns it.
 */
package com.selvolor.theme.nevio.fragment.icons;

public final class DialogFlag {
    public static boolean iconsLoaded;
}
