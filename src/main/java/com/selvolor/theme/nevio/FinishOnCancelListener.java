/*
 * Dialog cancel listener that finishes the main activity, so cancelling the dialog also closes
 * that screen.
 */
package com.selvolor.theme.nevio;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    FinishOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
