/*
 * Every value it sends, the action, the target package and the context, is read from
 * LauncherThemer's static fields at the moment the button is pressed.
 */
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
        // Setting the package limits delivery to the app named in themerPackageName.
        intent.setPackage(LauncherThemer.themerPackageName);
        // The extra carries this app's own package name.
        intent.putExtra("packageName", LauncherThemer.context.getPackageName());
        try {
            LauncherThemer.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity in that package handles the action, a snackbar is shown and the
            // exception goes no further.
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mText = "Cannot Find Play Store to open";
            com.nispok.snackbar.SnackbarManager.show(toast);
        }
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }

}
