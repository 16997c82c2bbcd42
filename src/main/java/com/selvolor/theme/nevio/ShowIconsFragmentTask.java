/*
 * Runnable that, when run, replaces the main activity's current fragment with a new IconsFragment
 * tagged IconsFrag.
 */
package com.selvolor.theme.nevio;

import com.selvolor.theme.nevio.fragment.IconsFragment;

final class ShowIconsFragmentTask implements Runnable {
    final MainActivity activity;

    ShowIconsFragmentTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.fragmentManager.beginTransaction().replace(new IconsFragment(), "IconsFrag").commit();
    }
}
