package com.selvolor.theme.nevio.fragment.drawer;

import android.view.Gravity;

/**
 * Posted with a short delay after a drawer item has been clicked; closes the left drawer.
 */
final class DrawerCloser implements Runnable {
	final NavDrawerActivity activity;
	DrawerCloser(final NavDrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Uses the static drawerLayout, not activity, and that field must be set before this runs.
		NavDrawerActivity.drawerLayout.closeDrawer(Gravity.LEFT);
	}
}
