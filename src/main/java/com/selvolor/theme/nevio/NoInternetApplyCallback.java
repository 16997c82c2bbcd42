/*
 * Dialog callback whose positive button sends a ui_action / apply_wallpaper analytics event
 * labelled No Internet, then dismisses the dialog.
 */
package com.selvolor.theme.nevio;

import com.google.analytics.tracking.android.MapBuilder;

final class NoInternetApplyCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final MainActivity activity;

    NoInternetApplyCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        ThemeApp.getTracker().send(
                MapBuilder.createEvent("ui_action", "apply_wallpaper", "No Internet").build());
        dialog.dismiss();
    }
}
