package com.selvolor.theme.nevio.fragment;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.fragment.adapter.OnItemClickListener;
import com.selvolor.theme.nevio.util.LauncherThemer;

import java.util.ArrayList;

/**
 * Maps a tapped name to its LauncherThemer apply call by comparing with string resources.
 */
final class LauncherClickListener implements OnItemClickListener {

    LauncherClickListener(LauncherFragment fragment, ArrayList<?> launchers) {
        this.fragment = fragment;
        this.launchers = launchers;
    }

    final LauncherFragment fragment;
    final ArrayList<?> launchers;

    @Override
    public final void onItemClick(int position) {
        // position indexes the list built in LauncherFragment, whose order matches the adapter.
        String launcherName = (String) launchers.get(position);
        // Names matching no resource do nothing.
        if (launcherName.equals(fragment.a(R.string.launcher_action)))
            LauncherThemer.applyActionLauncherTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_adw)))
            LauncherThemer.applyAdwTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_adwex)))
            LauncherThemer.applyAdwFreakTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_apex)))
            LauncherThemer.applyApexTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_atom)))
            LauncherThemer.applyAtomTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_aviate)))
            LauncherThemer.applyAviateTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_cm12)))
            LauncherThemer.applyCm12Theme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_go)))
            LauncherThemer.applyGoTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_inspire)))
            LauncherThemer.applyInspireTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_kklauncher)))
            LauncherThemer.applyKkLauncherTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_lucid)))
            LauncherThemer.applyLucidTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_next)))
            LauncherThemer.applyNextTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_nine)))
            LauncherThemer.applyNineTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_nova)))
            LauncherThemer.applyNovaTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_solo)))
            LauncherThemer.applySoloTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_smart)))
            LauncherThemer.applySmartTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_themer)))
            LauncherThemer.applyThemerTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_tsf)))
            LauncherThemer.applyTsfTheme(fragment.D);
        else if (launcherName.equals(fragment.a(R.string.launcher_unicon)))
            LauncherThemer.applyUniconTheme(fragment.D);
    }

}
