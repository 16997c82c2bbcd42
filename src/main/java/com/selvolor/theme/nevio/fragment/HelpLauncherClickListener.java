/*
 * Applies the theme for the launcher the help screen currently shows when its floating button is
 * tapped. The fragment's selectedLauncher string is written by the spinner's selection listener.
 * It is compared in turn against the launcher name strings, and the first match passes the
 * fragment's activity to the matching LauncherThemer method.
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.util.LauncherThemer;

final class HelpLauncherClickListener implements View.OnClickListener {

    /**
     * Fragment whose selectedLauncher field and activity are read on every click. It is fixed at
     * construction.
     */
    final HelpFragment helpFragment;

    HelpLauncherClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    /**
     * Each branch calls getString again, so the comparison uses the current resource strings.
     * selectedLauncher must equal one of them exactly, including case, for anything to happen. A
     * name that matches none, for example a title in R.array.launchers that differs from its
     * launcher_* string, falls through every branch. Before any spinner selection the value is the
     * initial "Action", which matches only if launcher_action has exactly that text.
     */
    @Override
    public final void onClick(final View v) {

        // The order of the checks matters only if two launcher strings are equal; then the earlier
        // branch wins.
        if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_action))) {

            LauncherThemer.applyActionLauncherTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_adw))) {

            LauncherThemer.applyAdwTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_adwex))) {

            LauncherThemer.applyAdwFreakTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_apex))) {

            LauncherThemer.applyApexTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_atom))) {

            LauncherThemer.applyAtomTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_aviate))) {

            LauncherThemer.applyAviateTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_cm12))) {

            LauncherThemer.applyCm12Theme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_go))) {

            LauncherThemer.applyGoTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_inspire))) {

            LauncherThemer.applyInspireTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_kklauncher))) {

            LauncherThemer.applyKkLauncherTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_lucid))) {

            LauncherThemer.applyLucidTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_next))) {

            LauncherThemer.applyNextTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_nine))) {

            LauncherThemer.applyNineTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_nova))) {

            LauncherThemer.applyNovaTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_solo))) {

            LauncherThemer.applySoloTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_smart))) {

            LauncherThemer.applySmartTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_themer))) {

            LauncherThemer.applyThemerTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_tsf))) {

            LauncherThemer.applyTsfTheme(helpFragment.mActivity);

        } else if (helpFragment.selectedLauncher.equals(helpFragment.getString(R.string.launcher_unicon))) {

            // Last branch with no else after it, so an unmatched name leaves the tap with no
            // effect.
            LauncherThemer.applyUniconTheme(helpFragment.mActivity);

        }
    }
}
