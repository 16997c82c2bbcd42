package com.selvolor.theme.nevio.fragment.tab;

/**
 * Gives the indicator colour of the tab at a position.
 */
public interface TabColorizer
{
    /**
     * Returns a colour value for the tab at the given position.
     */
    int getTabColor(int position);
}
