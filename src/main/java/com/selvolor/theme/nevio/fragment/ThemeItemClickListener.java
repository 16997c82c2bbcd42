package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.ae;
import com.afollestad.materialdialogs.k;
import com.google.a.a.a.aq;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.util.ThemeManager;

/**
 * Handles taps in the theme list; only the first row opens the theme picker.
 */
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
        ThemeApp.getTracker().a(aq.a("ui_action", "button_press","change_app_theme").a());
        switch (position)
        {
            case 0:
                {
                    // The stored theme doubles as the preselected index, so its values must line
                    // up with the app_theme_options order.
                    int selectedTheme = ThemeManager.applyTheme(settingsFragment.mActivity);
                    int theme = selectedTheme == 0 ? ae.a : ae.b;
                    new k(settingsFragment.mActivity).a("App Theme")
                        .a(settingsFragment.getResources().getStringArray(R.array.app_theme_options))
                        .a(selectedTheme, new ThemeChoiceCallback(settingsFragment))
                        .c("Choose")
                        .a(settingsFragment.getResources().getColor(R.color.theme))
                        .d(theme)
                        .j()
                        .show();
                    break;
                }
            case 1:
                break;
        }
    }
}
