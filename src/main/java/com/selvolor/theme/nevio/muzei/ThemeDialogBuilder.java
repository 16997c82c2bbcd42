package com.selvolor.theme.nevio.muzei;

import android.support.v4.app.FragmentManager;

/**
 * Shows the interval picker dialog in the given style. SetClickListener reports the picked time to
 * the activity hosting the dialog when it is a TimeSetListener.
 */
public final class ThemeDialogBuilder
{

    /**
     * Must be set before show(), which passes it straight to the dialog.
     */
    FragmentManager fragmentManager;
    private int styleResId = -1;

    public final ThemeDialogBuilder setStyleResId(int styleResId)
    {
        this.styleResId = styleResId;
        return this;
    }

    public final void show()
    {
        // The tag lets the dialog be found again in the fragment manager.
        MuzeiPickerDialog.newInstance(-1, styleResId).show(fragmentManager, "muzei_picker_dialog");
    }
}
