/*
 * Turns a drawer row click into a selection: selectItemById, then the row check, an optional title
 * change, and a drawer close posted 150 ms later on the activity's handler.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.view.View;
import android.widget.AdapterView;

final class NavItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	final NavDrawerActivity activity;

	NavItemClickListener(final NavDrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// Indexed by list position, so config.items must match the adapter's row order.
		final NavItem item = activity.config.items[position];
		activity.selectItemById(item.getId());

		NavDrawerActivity.drawerList.setItemChecked(position, true);

		if (item.updatesTitle()) {
			activity.setTitle(item.getTitle());
		}

		activity.handler.postDelayed(new DrawerCloser(activity), 150);
	}
}
