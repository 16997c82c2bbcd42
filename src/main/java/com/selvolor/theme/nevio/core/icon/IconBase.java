package com.selvolor.theme.nevio.core.icon;

import java.util.ArrayList;

/**
 * Drawable ids of the icon pack, per tab section and in full; filled by IconLoadTask, null until
 * it has run.
 */
public final class IconBase
{
    /**
     * Each SECTION list matches one R.array.icon_section array, in order. icons is all six joined
     * in that order.
     */
    public static ArrayList<Integer> SECTION_1;
    public static ArrayList<Integer> SECTION_2;
    public static ArrayList<Integer> SECTION_3;
    public static ArrayList<Integer> SECTION_4;
    public static ArrayList<Integer> SECTION_5;
    public static ArrayList<Integer> SECTION_6;
    public static ArrayList<Integer> icons;
    public static IconLoadTask loadTask;
}
