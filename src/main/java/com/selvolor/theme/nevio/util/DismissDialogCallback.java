package com.selvolor.theme.nevio.util;

/**
 * Dialog callback that only closes the dialog.
 */
final class DismissDialogCallback extends com.afollestad.materialdialogs.l {

    @Override
    public final void b(com.afollestad.materialdialogs.f dialog) {
        dialog.dismiss();
    }

}
