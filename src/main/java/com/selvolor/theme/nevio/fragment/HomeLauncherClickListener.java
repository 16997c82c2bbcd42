/*
 * Opens the launcher screen from the home floating button by checking drawer item 2 and replacing
 * the current fragment with a new LauncherFragment tagged "launcher". It follows the same steps as
 * the description link's listener.
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;

import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;

final class HomeLauncherClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeLauncherClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    /**
     * Drawer item 2 is checked first, so the drawer highlight matches the screen about to be
     * shown.
     */
    @Override
    public final void onClick(final View v) {

        //open launcher fragment
        NavDrawerActivity.drawerList.setItemChecked(2, true);
        final LauncherFragment launcherFragment = new LauncherFragment();
        homeFragment.mFragmentManager.beginTransaction()
                .replace(launcherFragment, "launcher")
                .commit();

    }
}
