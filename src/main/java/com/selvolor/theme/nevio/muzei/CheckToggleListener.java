/*
 * Toggles the clicked CheckedTextView and saves the settings' resulting checked state through
 * ConnectionPrefs.
 */
package com.selvolor.theme.nevio.muzei;

import android.view.View;
import android.widget.CheckedTextView;

final class CheckToggleListener
    implements android.view.View.OnClickListener
{

    final MuzeiSettings settings;

    CheckToggleListener(MuzeiSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        ((CheckedTextView)view).toggle();
        // The toggle must run first, so isChecked reads the new state, not the one before the
        // click.
        ConnectionPrefs.saveCheckedState(settings, MuzeiSettings.isChecked(settings));
    }
}
