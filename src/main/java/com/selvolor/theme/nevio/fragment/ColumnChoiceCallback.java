/*
 * Saves the column count picked in the wallpaper screen's dialog, then rebuilds the wallpaper
 * fragment so its list is laid out again with that count.
 */
package com.selvolor.theme.nevio.fragment;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.nevio.util.SettingsPrefs;

final class ColumnChoiceCallback implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
{
    final WallpaperFragment wallpaperFragment;

    ColumnChoiceCallback(WallpaperFragment wallpaperFragment)
    {
        this.wallpaperFragment = wallpaperFragment;
    }

    @Override
    public final boolean onSelection(MaterialDialog dialog, int which)
    {
        // Dialog index maps to column count: 0 gives 1 column, 1 gives 2, and any other index
        // gives 3. WallpaperFragment uses the reverse mapping to preselect the item.
        if (which == 0)
        {
            SettingsPrefs.setColumns(wallpaperFragment.mActivity, 1);           
        }
        else if (which == 1)
        {
            SettingsPrefs.setColumns(wallpaperFragment.mActivity, 2);          
        }
        else
        {
            SettingsPrefs.setColumns(wallpaperFragment.mActivity, 3);           
        }
        // Detach and re-attach the fragment so the new column count is applied
        Fragment fragment = wallpaperFragment.mFragmentManager.findFragmentByTag("wallpaper");
        final android.support.v4.app.FragmentTransaction ft = wallpaperFragment.mFragmentManager.beginTransaction();
        // The fragment must have been added under the tag "wallpaper". Detaching and reattaching
        // it in one transaction recreates its view, so onActivityCreated runs again and reads the
        // newly saved count.
        ft.detach(fragment);
        ft.attach(fragment);
        ft.commit();
        dialog.dismiss();
        // Returning true accepts the selection once the dialog has been dismissed.
        return true;
    }
}
