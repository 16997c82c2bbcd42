/*
 * Deletes the app's wallpaper folders from the settings screen, confirms with a multi-line
 * snackbar, and updates the directory-size label passed in.
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.TextView;

import com.selvolor.theme.nevio.ThemeApp;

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
        // Unlike the cache clear, this call takes no activity or context.
        ThemeApp.clearWallpaperFolders();
        com.nispok.snackbar.Snackbar snackbar = com.nispok.snackbar.Snackbar.with(settingsFragment.mActivity);
        snackbar.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
        snackbar.mText = "Temp Cleared Successfully";
        com.nispok.snackbar.SnackbarManager.show(snackbar);
        // The size is read after deleting, so the label shows what is left, for example "0 B" when
        // the folders are now empty.
        long dir = ThemeApp.getWallpaperStorageSize();
        dirText.setText("Current Dir Size " + SettingsFragment.formatSize(dir));
    }
}
