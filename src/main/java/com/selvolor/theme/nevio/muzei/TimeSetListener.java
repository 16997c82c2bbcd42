/*
 * Callback receiving the hours, minutes and seconds chosen in the picker.
 */
package com.selvolor.theme.nevio.muzei;

public interface TimeSetListener
{

    void onTimeSet(int hours, int minutes, int seconds);
}
