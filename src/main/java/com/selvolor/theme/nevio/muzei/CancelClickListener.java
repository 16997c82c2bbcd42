/*
 * Closes the picker dialog from its cancel button by calling dismissInternal(false) on the dialog
 * it was built with.
 */
package com.selvolor.theme.nevio.muzei;

import android.view.View;

final class CancelClickListener
    implements android.view.View.OnClickListener
{

    final MuzeiPickerDialog dialog;

    CancelClickListener(MuzeiPickerDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismissInternal(false);
    }
}
