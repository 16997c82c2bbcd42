/*
 * Switches from the home screen to the launcher screen when the description text is tapped. It
 * checks drawer entry 2 and replaces the fragment with a new LauncherFragment tagged "launcher".
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;

import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;

final class HomeDescriptionClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeDescriptionClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    /**
     * Drawer item 2 is checked before the transaction is committed, so the drawer highlight
     * follows the new screen.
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
