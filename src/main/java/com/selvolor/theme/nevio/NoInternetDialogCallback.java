/*
 * Handles the positive button of a no-connection dialog: it logs an apply_wallpaper event labelled
 * No Internet to the analytics tracker, dismisses the dialog and closes the wallpaper activity.
 */
package com.selvolor.theme.nevio;

import com.google.analytics.tracking.android.MapBuilder;

final class NoInternetDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final WallpaperFullActivity activity;

    NoInternetDialogCallback(com.selvolor.theme.nevio.WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog materialDialog) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_wallpaper", "No Internet").build());
        materialDialog.dismiss();
        activity.finish();
    }

}
