/*
 * Applies the theme of the launcher the user taps. The tapped position indexes the name list that
 * LauncherFragment builds in the same order as the adapter's items. The name is then compared with
 * each launcher string resource to choose one LauncherThemer call, made with the fragment's
 * activity.
 */
package com.selvolor.theme.nevio.fragment;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.fragment.adapter.OnItemClickListener;
import com.selvolor.theme.nevio.util.LauncherThemer;

import java.util.ArrayList;

final class LauncherClickListener implements OnItemClickListener {

    LauncherClickListener(LauncherFragment fragment, ArrayList<?> launchers) {
        this.fragment = fragment;
        this.launchers = launchers;
    }

    final LauncherFragment fragment;
    /**
     * Launcher names in display order, one per adapter item.
     */
    final ArrayList<?> launchers;

    @Override
    public final void onItemClick(int position) {
        // The list holds Strings, so the cast holds; a position past its end throws.
        String launcherName = (String) launchers.get(position);
        // The first resource that equals the name wins, so the names in the launchers array must
        // match these strings exactly, and a name that matches none does nothing. For example, an
        // entry equal to R.string.launcher_nova runs only applyNovaTheme.
        if (launcherName.equals(fragment.getString(R.string.launcher_action)))
            LauncherThemer.applyActionLauncherTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_adw)))
            LauncherThemer.applyAdwTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_adwex)))
            LauncherThemer.applyAdwFreakTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_apex)))
            LauncherThemer.applyApexTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_atom)))
            LauncherThemer.applyAtomTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_aviate)))
            LauncherThemer.applyAviateTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_cm12)))
            LauncherThemer.applyCm12Theme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_go)))
            LauncherThemer.applyGoTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_inspire)))
            LauncherThemer.applyInspireTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_kklauncher)))
            LauncherThemer.applyKkLauncherTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_lucid)))
            LauncherThemer.applyLucidTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_next)))
            LauncherThemer.applyNextTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_nine)))
            LauncherThemer.applyNineTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_nova)))
            LauncherThemer.applyNovaTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_solo)))
            LauncherThemer.applySoloTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_smart)))
            LauncherThemer.applySmartTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_themer)))
            LauncherThemer.applyThemerTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_tsf)))
            LauncherThemer.applyTsfTheme(fragment.mActivity);
        else if (launcherName.equals(fragment.getString(R.string.launcher_unicon)))
            LauncherThemer.applyUniconTheme(fragment.mActivity);
    }

}
