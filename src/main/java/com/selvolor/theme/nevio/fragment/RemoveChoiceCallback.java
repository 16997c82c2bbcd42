/*
 * Applies the choice made in the settings screen's remove-app dialog. It stores the selected
 * index, then enables or disables the launcher activity component, which hides or shows the app's
 * launcher entry.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.nevio.util.SettingsPrefs;

final class RemoveChoiceCallback implements MaterialDialog.ListCallbackSingleChoice
{
    final SettingsFragment settingsFragment;

    RemoveChoiceCallback(SettingsFragment settingsFragment)
    {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onSelection(MaterialDialog dialog, int which)
    {
        // The index is saved before the component changes, whatever its value, including any index
        // above 1.
        SettingsPrefs.setRemoveApp(settingsFragment.mActivity,which);
        // Choice 0 hides the launcher icon, any other choice shows it again
        if(which == 0)
        {
            // Only index 0 disables the launcher component. DONT_KILL_APP keeps the running
            // process alive while the change is applied, and the setting stays until another
            // choice re-enables it.
            settingsFragment.mActivity.getPackageManager().setComponentEnabledSetting(settingsFragment.getLauncherComponent(),
                                                                             PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                                                             PackageManager.DONT_KILL_APP);
        }
        else
        {
            settingsFragment.mActivity.getPackageManager().setComponentEnabledSetting(settingsFragment.getLauncherComponent(),
                                                                             PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                                                             PackageManager.DONT_KILL_APP);
        }
        // Returning true accepts the selection. This callback does not dismiss the dialog itself.
        return true;
    }
}
