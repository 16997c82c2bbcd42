/*
 * Builds a shared static list of launcher activities that have no appfilter entry, sorted by
 * label. It needs AppFilterParser.loadAppFilter to have run first; with an empty filter list every
 * activity except this app's own is kept. Each kept activity becomes an AppInfo holding its label,
 * package, class name and application icon.
 */
package com.selvolor.theme.nevio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppLoader {

    /**
     * Each call to loadApps appends to this list, and nothing shown clears it.
     */
    final static ArrayList apps = new ArrayList();

    public static void loadApps(Context context){
        ArrayList componentNames = AppFilterParser.getComponentNames();
        PackageManager packageManager = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(main, 0);
        Collections.sort(activities, new AppLabelComparator(packageManager));
        if(!(activities == null || activities.isEmpty())){
            try {
                for(final ResolveInfo info : activities){
                    // Builds the same "package/class" form as AppFilterParser to match filter
                    // entries exactly, and skips this app's own launcher activities.
                    if (!info.activityInfo.packageName.equals(context.getPackageName()) && !componentNames.contains(info.activityInfo.packageName + "/" + info.activityInfo.name)){
                        String label = info.loadLabel(packageManager).toString();
                        String pkgName = info.activityInfo.packageName;
                        String className = info.activityInfo.name;
                        // This is the application icon of the package, not the activity's own
                        // icon.
                        Drawable icon = packageManager.getApplicationIcon(pkgName);
                        apps.add(new AppInfo(label, pkgName, className, icon, false));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static ArrayList getApps(){
        return apps;
    }

}
