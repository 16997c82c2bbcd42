/*
 * Stores the app theme chosen in the settings dialog by passing the selected index unchanged to
 * ThemeManager.
 */
package com.selvolor.theme.nevio.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.nevio.util.ThemeManager;

final class ThemeChoiceCallback implements MaterialDialog.ListCallbackSingleChoice
{
    final SettingsFragment settingsFragment;

    ThemeChoiceCallback(SettingsFragment settingsFragment)
    {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onSelection(MaterialDialog dialog, int which)
    {
        ThemeManager.setTheme(settingsFragment.mActivity,which);
        // Returns true to accept the selection. The current screen is not restyled or dismissed
        // here.
        return true;
    }
}
