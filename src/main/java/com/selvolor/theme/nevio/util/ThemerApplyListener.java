package com.selvolor.theme.nevio.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Answers the Themer confirmation dialog: the positive button asks Themer to apply this package,
 * the negative one closes the dialog.
 */
final class ThemerApplyListener extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        Intent intent = new Intent(LauncherThemer.themerIntentAction);
        intent.setPackage(LauncherThemer.themerPackageName);
        intent.putExtra("packageName", LauncherThemer.context.getPackageName());
        try {
            LauncherThemer.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            com.e.a.i toast = com.e.a.i.a(LauncherThemer.context);
            toast.b = "Cannot Find Play Store to open";
            com.e.a.s.a(toast);
        }
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }

}
