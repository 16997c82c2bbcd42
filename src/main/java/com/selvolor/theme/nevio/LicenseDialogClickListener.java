/*
 * Dialog button listener whose behaviour is fixed when it is built, since nothing changes
 * licenseMode after the constructor. In license mode a click swaps in a LicenseFragment tagged
 * "license" through the activity's fragment manager. Otherwise it opens the app's market listing,
 * built from the package name, and finishes the activity. The pressed button is ignored.
 */
package com.selvolor.theme.nevio;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selvolor.theme.nevio.fragment.LicenseFragment;

final class LicenseDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final boolean initialLicenseMode;
    boolean licenseMode;

    LicenseDialogClickListener(MainActivity activity, boolean initialLicenseMode) {
        this.activity = activity;
        this.initialLicenseMode = initialLicenseMode;
        licenseMode = initialLicenseMode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (licenseMode) {
            this.activity.fragmentManager.beginTransaction().replace(new LicenseFragment(), "license").commit();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(
                    Uri.parse(
                            "http://market.android.com/details?id=" + this.activity.getPackageName()));
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
