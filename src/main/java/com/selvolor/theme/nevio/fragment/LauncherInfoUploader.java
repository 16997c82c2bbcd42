package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Sends one form POST per launcher activity found on the device, describing the app, device and
 * theme.
 */
final class LauncherInfoUploader implements Runnable {
    final IconRequestFragment fragment;

    LauncherInfoUploader(IconRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PackageManager packageManager = fragment.mActivity.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        final List<ResolveInfo> homeActivities = packageManager.queryIntentActivities(mainIntent, 0);
        // No launcher activities means nothing is sent.
        if (homeActivities == null || homeActivities.isEmpty()) {
            return;
        }

        final int listSize = homeActivities.size();
        try {
            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            for (int i = 0; i < listSize; i++) {

                // One parameter list per request
                ArrayList pairs = new ArrayList<>(7);
                final ResolveInfo resolveInfo = homeActivities.get(i);
                final String appName = resolveInfo.loadLabel(packageManager).toString();
                final String androidPackage = resolveInfo.activityInfo.packageName;
                final String activityClassName = resolveInfo.activityInfo.name;
                final String currentDevice = Build.DEVICE;
                final String currentAndroidVersion = Build.VERSION.RELEASE;

                String iconThemeName = ThemeApp.currentContext().getResources().getString(R.string.app_name);
                // The same moment is formatted for every request, so all of them share one date
                // such as 05-Mar-2015.
                String iconRequestdate = dateFormat.format(cal.getTime());

                pairs.add(new a.a.a.i.l("name", appName));
                pairs.add(new a.a.a.i.l("activity", androidPackage));
                pairs.add(new a.a.a.i.l("class", activityClassName));
                pairs.add(new a.a.a.i.l("device", currentDevice));
                pairs.add(new a.a.a.i.l("version", currentAndroidVersion));
                pairs.add(new a.a.a.i.l("theme", iconThemeName));
                pairs.add(new a.a.a.i.l("date", iconRequestdate));

                try {
                    // A new client is built for each request. A failed request is logged and the
                    // loop goes on to the next app.
                    a.a.a.c.j httpClient = new a.a.a.g.b.i();
                    a.a.a.c.b.c httpPost = new a.a.a.c.b.h(
                            "https://www.iconserver.example/usericons.php");
                    httpPost.a_4 = new a.a.a.c.a.a_2(pairs);
                    // The response body is read and then dropped.
                    httpClient.a(httpPost).a().toString();

                } catch (Exception e) {
                    com.a.a.d.a(e);
                }
            }
        } catch (Exception e) {
            com.a.a.d.a(e);
        }
    }
}
