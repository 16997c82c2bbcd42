package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.TextView;

import com.selvolor.theme.nevio.ThemeApp;

/**
 * Clears the wallpaper folders, shows a confirmation banner, then refreshes the directory size
 * label.
 */
final class TempClearClickListener implements View.OnClickListener
{
    final SettingsFragment settingsFragment;
    
    final TextView dirText;
    
    TempClearClickListener(SettingsFragment settingsFragment, TextView dirText)
    {
        this.settingsFragment = settingsFragment;
        this.dirText = dirText;
    }
    
    @Override
    public final void onClick(View view)
    {
        ThemeApp.clearWallpaperFolders();
        com.e.a.i crouton = com.e.a.i.a(settingsFragment.mActivity);
        crouton.a = com.e.a.a.a_2.MULTI_LINE;
        crouton.b = "Temp Cleared Successfully";
        com.e.a.s.a(crouton);
        // Re-read after clearing so the label reflects what actually remains.
        long dir = ThemeApp.getWallpaperStorageSize();
        dirText.setText("Current Dir Size " + SettingsFragment.formatSize(dir));
    }
}
