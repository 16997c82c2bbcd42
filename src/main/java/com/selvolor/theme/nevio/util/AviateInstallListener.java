/*
 * Answers the install dialog for the launcher named by R.string.launcher_aviate. Positive logs an
 * analytics event and opens its store page; negative dismisses the dialog.
 */
package com.selvolor.theme.nevio.util;

import android.content.Intent;
import android.net.Uri;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

final class AviateInstallListener extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        ThemeApp.getTracker().send(MapBuilder
                .createEvent("ui_action", "get_theme", LauncherThemer.context.getString(R.string.launcher_aviate)).build());
        // The https store link is opened with ACTION_VIEW through the static
        // LauncherThemer.context, which must already be set; the analytics label is the launcher's
        // name.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.tul.aviate"));
        LauncherThemer.context.startActivity(intent);
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }

}
