/*
 * Handles the license result for a LicenseFragment. allow stores the licensed flag, shows a
 * thank-you toast and restarts the app after 1500 ms. dontAllow and applicationError post a
 * ShowDialogRunnable whose flag is true only for code 291. Nothing happens once the activity is
 * finishing.
 */
package com.selvolor.theme.nevio.fragment;

import android.os.Handler;
import android.widget.Toast;

import com.selvolor.theme.nevio.MainActivity;
import com.selvolor.theme.nevio.licensing.LicenseCheckerCallback;
import com.selvolor.theme.nevio.util.SettingsPrefs;

final class LicenseCallback implements LicenseCheckerCallback {

    LicenseCallback(LicenseFragment fragment) {
        this.fragment = fragment;
    }

    final LicenseFragment fragment;

    @Override
    public void allow() {
        if (!fragment.activity.isFinishing()) {
            SettingsPrefs.setLicensed(fragment.activity, true);
            Toast.makeText(fragment.activity, "App has been Licensed. Thank you for purchasing", Toast.LENGTH_SHORT).show();

            // Restart after a short delay
            new Handler().postDelayed(new RestartAppRunnable(this), 1500);
        }
    }

    @Override
    public void dontAllow(int i) {
        Integer.toString(i);
        if (!fragment.activity.isFinishing()) {
            // Posted to MainActivity's handler, so the dialog is shown on that handler's thread
            // rather than the thread the checker calls back on.
            MainActivity.getHandler().post(new ShowDialogRunnable(fragment, i == 291));
        }
    }

    @Override
    public void applicationError(int i) {
        Integer.toString(i);
        if (!fragment.activity.isFinishing()) {
            MainActivity.getHandler().post(new ShowDialogRunnable(fragment, i == 291));
        }
    }

}
