/*
 * Handles taps on the settings screen's remove list. Tapping the first row logs an event and opens
 * a single-choice dialog, and RemoveChoiceCallback handles the option picked there.
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.Theme;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.util.ThemeManager;

final class RemoveItemClickListener implements AdapterView.OnItemClickListener
{
    final SettingsFragment settingsFragment;
    
    RemoveItemClickListener(SettingsFragment settingsFragment)
    {
        this.settingsFragment = settingsFragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The event is sent for every row tapped, before the position is checked.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","remove app").build());
        switch (position)
        {
            case 0:
                {
                    // The value from applyTheme picks the dialog style: 0 gives a light dialog and
                    // any other value a dark one.
                    int theme = ThemeManager.applyTheme(settingsFragment.mActivity) == 0 ? Theme.LIGHT : Theme.DARK;
                    // The preselected index -1 leaves every item unchecked, so the dialog does not
                    // show the choice saved earlier.
                    new MaterialDialog.Builder(settingsFragment.mActivity).title("Remove App")
                        .items(settingsFragment.getResources().getStringArray(R.array.remove_options))
                        .itemsCallbackSingleChoice(-1, new RemoveChoiceCallback(settingsFragment))
                        .positiveText("Choose")
                        .positiveColor(settingsFragment.getResources().getColor(R.color.theme))
                        .theme(theme)
                        .build()
                        .show();
                    break;
                }
            // Position 1, and any position beyond it, does nothing.
            case 1:
                break;
        }
    }
}
