/*
 * Button callback that dismisses the dialog when its positive button is pressed.
 */
package com.selvolor.theme.nevio.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

final class DismissClickListener extends MaterialDialog.ButtonCallback {

    final IconNameDialog owner;

    DismissClickListener(IconNameDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
