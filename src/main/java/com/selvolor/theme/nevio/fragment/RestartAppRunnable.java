/*
 * Restarts the app with theme number 1 through the license fragment's activity, once the license
 * is granted.
 */
package com.selvolor.theme.nevio.fragment;

import com.selvolor.theme.nevio.util.ThemeRestarter;

final class RestartAppRunnable implements Runnable {
   
    final LicenseCallback licenseCallback;
    
    RestartAppRunnable (LicenseCallback licenseCallback) {
        this.licenseCallback = licenseCallback;
    }

    @Override
    public final void run() {
        ThemeRestarter.restartWithTheme(licenseCallback.fragment.activity, 1);
    }
}
