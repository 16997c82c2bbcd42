/*
 * Restarts an activity so a theme choice takes effect. It records the theme, finishes the activity
 * and starts a new instance of the same class.
 */
package com.selvolor.theme.nevio.util;

import android.app.Activity;
import android.content.Intent;

public final class ThemeRestarter {

    public static int currentTheme;

    public static void restartWithTheme(Activity act, int theme){
        currentTheme = theme;
        act.finish();
        act.startActivity(new Intent(act, act.getClass()));
    }

}
