/*
 * Dialog button callback that only dismisses the dialog when its negative button is pressed.
 */
package com.selvolor.theme.nevio.util;

final class DismissDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        dialog.dismiss();
    }

}
