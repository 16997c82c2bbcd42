/*
 * Stores the user's theme choice in the private "my_prefs" preferences and applies the matching
 * styles. 0 means the light styles, and 1, which is the default when nothing is saved, means dark.
 * setTheme saves a new choice and restarts the activity through ThemeRestarter. The apply methods
 * read the stored choice and call setTheme on the context, which on Android must happen before the
 * activity's views are inflated. applyAppTheme also fills the static icon name fields read by the
 * getters, so those getters return null until it has run.
 */
package com.selvolor.theme.nevio.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.selvolor.theme.nevio.R;

public final class ThemeManager {

    private static String themeKey = "app_theme";
    private static String prefsName = "my_prefs";

    /**
     * Overwritten by each apply method with the stored value.
     */
    private static int currentTheme;

    public static int getTheme(Context context){
        return getPrefs(context).getInt(themeKey, 1);
    }

    /**
     * Any value is saved, but only 0 or 1 restarts the activity. apply updates the in-memory
     * preferences at once, so the restarted activity reads the new value.
     */
    public static void setTheme(Activity act, int theme){
        SharedPreferences.Editor editor = getPrefs(act).edit();
        editor.putInt(themeKey, theme).apply();
        if(theme == 0)
            ThemeRestarter.restartWithTheme(act, 0);
        if(theme == 1)
            ThemeRestarter.restartWithTheme(act, 1);
    }

    private static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void applyWallpaperTheme(Context context){
        currentTheme = getTheme(context);
        // 0 gives the light wallpaper style, and any other value gives the dark one.
        switch (currentTheme){
            case 0:
                context.setTheme(R.style.WallPaperTheme);
                break;
            default:
                context.setTheme(R.style.WallPaperThemeDark);
        }
    }

    /**
     * Icon name strings that end in "_light" or "_dark", set by applyAppTheme according to the
     * stored theme.
     */
    public static String iconHome;
    public static String iconAbout;
    public static String iconApply;
    public static String iconComments;
    public static String iconContact;
    public static String iconHelp;
    public static String iconIcons;
    public static String iconMore;
    public static String iconRate;
    public static String iconRequest;
    public static String iconSettings;
    public static String iconWallpaper;

    public static void applyAppTheme(Context context){
        currentTheme = getTheme(context);
        switch (currentTheme){
            case 0:
                context.setTheme(R.style.AppTheme);
                // Keeps ThemeRestarter.currentTheme in step with the style just applied.
                ThemeRestarter.currentTheme = 0;
                iconHome = "app_ic_slide_home_light";
                iconAbout = "app_ic_slide_about_light";
                iconApply = "app_ic_slide_apply_light";
                iconComments = "app_ic_slide_comments_light";
                iconContact = "app_ic_slide_contact_light";
                iconHelp = "app_ic_slide_help_light";
                iconIcons = "app_ic_slide_icons_light";
                iconMore = "app_ic_slide_more_light";
                iconRate = "app_ic_slide_rate_light";
                iconRequest = "app_ic_slide_request_light";
                iconSettings = "app_ic_slide_settings_light";
                iconWallpaper = "app_ic_slide_wallpaper_light";
                break;
            default:
                context.setTheme(R.style.AppThemeDark);
                ThemeRestarter.currentTheme = 1;
                iconHome = "app_ic_slide_home_dark";
                iconAbout = "app_ic_slide_about_dark";
                iconApply = "app_ic_slide_apply_dark";
                iconComments = "app_ic_slide_comments_dark";
                iconContact = "app_ic_slide_contact_dark";
                iconHelp = "app_ic_slide_help_dark";
                iconIcons = "app_ic_slide_icons_dark";
                iconMore = "app_ic_slide_more_dark";
                iconRate = "app_ic_slide_rate_dark";
                iconRequest = "app_ic_slide_request_dark";
                iconSettings = "app_ic_slide_settings_dark";
                iconWallpaper = "app_ic_slide_wallpaper_dark";
                break;
        }
    }

    public static String getIconApply() {
        return iconApply;
    }

    public static String getIconWallpaper() {
        return iconWallpaper;
    }

    public static String getIconIcons() {
        return iconIcons;
    }

    public static String getIconRequest() {
        return iconRequest;
    }

    public static String getIconHelp() {
        return iconHelp;
    }

    public static String getIconHome() {
        return iconHome;
    }

    /**
     * Unknown stored values fall back to light here, whereas applyAppTheme falls back to dark. For
     * example, stored 2 gives AppTheme and returns 0 here, but gives AppThemeDark in
     * applyAppTheme. The return value tells callers such as OpenPickerClickListener which picker
     * style to use.
     */
    public static int applyTheme(Context context){
        currentTheme = getTheme(context);
        switch (currentTheme){
            case 0:
                context.setTheme(R.style.AppTheme);
                return 0;
            case 1:
                context.setTheme(R.style.AppThemeDark);
                return 1;
            default:
                context.setTheme(R.style.AppTheme);
                return 0;
        }
    }

}
