package com.selvolor.theme.nevio.dialog;

import com.afollestad.materialdialogs.f;
import com.afollestad.materialdialogs.l;

/**
 * Click handler that closes the dialog it is given.
 */
final class DismissClickListener extends l {

    final IconNameDialog owner;

    DismissClickListener(IconNameDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void a(f dialog) {
        dialog.dismiss();
    }
}
