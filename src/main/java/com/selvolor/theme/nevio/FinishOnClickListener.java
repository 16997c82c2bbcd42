/*
 * Dialog button listener that finishes the main activity whichever button was pressed, because the
 * button index is ignored.
 */
package com.selvolor.theme.nevio;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
