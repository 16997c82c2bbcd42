/*
 * Clears the app cache from the settings screen, confirms with a multi-line snackbar, and
 * refreshes the cache-size label it was given with the size read after clearing.
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.TextView;

import com.selvolor.theme.nevio.ThemeApp;

final class CacheClearClickListener implements View.OnClickListener
{
    final SettingsFragment settingsFragment;
    
    final TextView cacheText;
    
    CacheClearClickListener(SettingsFragment settingsFragment, TextView cacheText)
    {
        this.settingsFragment = settingsFragment;
        this.cacheText = cacheText;
    }
    
    @Override
    public final void onClick(View view)
    {
        // Clearing runs first so that the size read further down reflects only what remains
        // afterwards.
        ThemeApp.clearCache(settingsFragment.mActivity);
        com.nispok.snackbar.Snackbar snackbar = com.nispok.snackbar.Snackbar.with(settingsFragment.mActivity);
        snackbar.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
        snackbar.mText = "Cache Cleared Successfully";
        com.nispok.snackbar.SnackbarManager.show(snackbar);
        // The size is read again rather than assumed to be zero, and formatSize renders it, for
        // example 0 bytes as "0 B".
        long cache = ThemeApp.getCacheStorageSize();
        cacheText.setText("Current Cache Size " + SettingsFragment.formatSize(cache));
    }
}
