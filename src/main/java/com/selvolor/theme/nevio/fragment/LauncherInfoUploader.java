/*
 * Runnable that queries the package manager for every activity answering a MAIN intent in the
 * LAUNCHER category. For each one it posts a form-encoded request to a fixed HTTPS endpoint. The
 * request carries the app label, package name, activity class name, device name, Android release,
 * this theme's app name and the date formatted as dd-MMM-yyyy. The package manager comes from the
 * fragment's activity, so the fragment must be attached when this runs. Each post stands alone: a
 * failure is logged to Crashlytics and the loop goes on to the next app.
 */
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
        // With no launcher activities, nothing is sent.
        if (homeActivities == null || homeActivities.isEmpty()) {
            return;
        }

        final int listSize = homeActivities.size();
        try {
            // Read once before the loop, so every request in one run carries the same date.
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
                String iconRequestdate = dateFormat.format(cal.getTime());

                pairs.add(new org.apache.http.message.BasicNameValuePair("name", appName));
                // The field named "activity" carries the package name, while "class" carries the
                // activity class name.
                pairs.add(new org.apache.http.message.BasicNameValuePair("activity", androidPackage));
                pairs.add(new org.apache.http.message.BasicNameValuePair("class", activityClassName));
                pairs.add(new org.apache.http.message.BasicNameValuePair("device", currentDevice));
                pairs.add(new org.apache.http.message.BasicNameValuePair("version", currentAndroidVersion));
                pairs.add(new org.apache.http.message.BasicNameValuePair("theme", iconThemeName));
                pairs.add(new org.apache.http.message.BasicNameValuePair("date", iconRequestdate));

                // The inner catch keeps one failed post from stopping the rest. The outer catch
                // covers failures outside the posts, such as reading labels or resources.
                try {
                    // A new client is built for each request.
                    org.apache.http.client.HttpClient httpClient = new org.apache.http.impl.client.DefaultHttpClient();
                    org.apache.http.client.methods.HttpEntityEnclosingRequestBase httpPost = new org.apache.http.client.methods.HttpPost(
                            "https://www.iconserver.example/usericons.php");
                    httpPost.entity = new org.apache.http.client.entity.UrlEncodedFormEntity(pairs);
                    httpClient.execute(httpPost).getEntity().toString();

                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }
}
