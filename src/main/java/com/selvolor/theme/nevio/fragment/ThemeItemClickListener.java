/*
 * Handles taps on the settings screen's theme list. Tapping the first row opens a single-choice
 * dialog of app themes with the current one preselected, and ThemeChoiceCallback saves the choice.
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

final class ThemeItemClickListener implements AdapterView.OnItemClickListener
{
    final SettingsFragment settingsFragment;
    
    ThemeItemClickListener(SettingsFragment settingsFragment)
    {
        this.settingsFragment = settingsFragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Logged for every tap, whichever row was tapped.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","change_app_theme").build());
        switch (position)
        {
            case 0:
                {
                    // The returned index is used twice: to check the matching item in the options
                    // list and to style the dialog, light for 0 and dark otherwise.
                    int selectedTheme = ThemeManager.applyTheme(settingsFragment.mActivity);
                    int theme = selectedTheme == 0 ? Theme.LIGHT : Theme.DARK;
                    new MaterialDialog.Builder(settingsFragment.mActivity).title("App Theme")
                        .items(settingsFragment.getResources().getStringArray(R.array.app_theme_options))
                        .itemsCallbackSingleChoice(selectedTheme, new ThemeChoiceCallback(settingsFragment))
                        .positiveText("Choose")
                        .positiveColor(settingsFragment.getResources().getColor(R.color.theme))
                        .theme(theme)
                        .build()
                        .show();
                    break;
                }
            // Position 1, and any later row, does nothing.
            case 1:
                break;
        }
    }
}
