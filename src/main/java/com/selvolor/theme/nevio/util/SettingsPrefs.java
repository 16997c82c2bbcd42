/*
 * Static accessors for the column count, the license flag and a remove-app choice. All three are
 * kept in the private "my_prefs" preferences, the same file ThemeManager uses. Writes use apply,
 * so the value is visible in memory at once and saved to disk later. With nothing stored, columns
 * read as 2 and the license flag reads as false.
 */
package com.selvolor.theme.nevio.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsPrefs {

    private static String columnsKey = "number_columns";
    private static String licenseCheckKey = "license_check";
    private static String removeAppKey = "remove_app";
    private static String prefsName = "my_prefs";

    public static int getColumns(Context context) {
        return getPrefs(context).getInt(columnsKey, 2);
    }

    public static void setColumns(Context context, int columns) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(columnsKey, columns).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs;
    }

    public static Boolean isLicensed(Context context){
        Boolean isLicensed = getPrefs(context).getBoolean(licenseCheckKey, false);
        return isLicensed;
    }

    public static void setLicensed(Context context, Boolean license){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(licenseCheckKey, license).apply();
    }

    /**
     * Only written here; this class has no reader for this key.
     */
    public static void setRemoveApp(Context context, int choice) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(removeAppKey, choice).apply();
    }

}
