package com.selvolor.theme.nevio.fragment;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.f;
import com.selvolor.theme.nevio.util.SettingsPrefs;

/**
 * Turns dialog index 0, 1 or 2 into 1, 2 or 3 columns and reloads the wallpaper fragment.
 */
final class ColumnChoiceCallback implements com.afollestad.materialdialogs.q
{
    final WallpaperFragment wallpaperFragment;

    ColumnChoiceCallback(WallpaperFragment wallpaperFragment)
    {
        this.wallpaperFragment = wallpaperFragment;
    }

    @Override
    public final boolean a(f dialog, int which)
    {
        if (which == 0)
        {
            SettingsPrefs.setColumns(wallpaperFragment.D, 1);           
        }
        else if (which == 1)
        {
            SettingsPrefs.setColumns(wallpaperFragment.D, 2);          
        }
        else
        {
            SettingsPrefs.setColumns(wallpaperFragment.D, 3);           
        }
        // Detach and re-attach the fragment so the new column count is applied
        Fragment fragment = wallpaperFragment.C.a("wallpaper");
        final android.support.v4.app.ag ft = wallpaperFragment.C.a();
        // Detach then attach rebuilds the view, running the setup that reads the new column count.
        ft.b(fragment);
        ft.c(fragment);
        ft.c();
        dialog.dismiss();
        return true;
    }
}
