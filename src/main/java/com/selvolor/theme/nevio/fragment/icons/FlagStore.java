/*
 * Holds the icon grid's static apply mode, which IconGridFragment copies when its view is set up.
 */
package com.selvolor.theme.nevio.fragment.icons;

public final class FlagStore {

    public static boolean applyMode;

    public static void setApplyMode(boolean applyMode) {
        FlagStore.applyMode = applyMode;
    }
}
