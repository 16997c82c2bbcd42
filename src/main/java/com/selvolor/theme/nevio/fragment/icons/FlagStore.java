package com.selvolor.theme.nevio.fragment.icons;

public final class FlagStore {

    /**
     * When true, icon taps apply the icon, otherwise they show its name.
     */
    public static boolean flag;

    public static void setFlag(boolean flag) {
        FlagStore.flag = flag;
        new StringBuilder().append(flag);
    }
}
