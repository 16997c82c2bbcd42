/*
 * Compares the installed version code with the one last saved in preferences. When the installed
 * code is higher it saves that code and returns 0; otherwise it returns 1. For example, saved 5
 * and installed 6 saves 6 and returns 0, and the next call returns 1. A missing key counts as 1,
 * and a failed package lookup leaves 0, which returns 1.
 */
package com.selvolor.theme.nevio.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class BuildNumberChecker extends Activity {

    public static int checkAndUpdateBuild(Context context, SharedPreferences appPreferences){
        int savedBuild = appPreferences.getInt("Build Number", 1);
        int thisBuild = 0;
        PackageManager manager = context.getPackageManager();
        if(manager != null){
            try {
                thisBuild =  manager.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException nameNotFound) {
                nameNotFound.printStackTrace();
            }
        }
        if(thisBuild > savedBuild){
            SharedPreferences.Editor editor = appPreferences.edit();
            editor.putInt("Build Number", thisBuild);
            editor.apply();
            return 0;
        }
        return 1;
    }

}
