/*
 * Pads an int to two digits with a leading zero, for example 7 gives "07".
 */
package com.selvolor.theme.nevio.muzei;

public final class TimeFormatter
{

    static String formatTwoDigits(int value)
    {
        if(value < 10)
        {
            return "0" + String.valueOf(value);
        } else
        {
            return String.valueOf(value);
        }
    }

}
