/*
 * Shows the activity's managed dialog with id 1 when visible is true, and id 0 otherwise.
 */
package com.selvolor.theme.nevio.fragment;

final class ShowDialogRunnable implements Runnable {
    final LicenseFragment fragment;
    final boolean visible;

    ShowDialogRunnable(LicenseFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        fragment.activity.showDialog(visible ? 1 : 0);
    }
}
