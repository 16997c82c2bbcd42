/*
 * Clickable icon row of view type 1, built only through create, which always marks it as updating
 * the activity title.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.content.Context;

public final class NavIconItem implements NavItem {
	private int id;
	int iconResId;
	private boolean checked = false;
	String title;
	private boolean updatesTitle;

	private NavIconItem() {
	}

	/**
	 * The icon is looked up by drawable name in the app's package; a name with no such drawable
	 * yields 0.
	 */
	public static NavIconItem create(final int id, final String title, final String iconName, final Context ctx) {
		NavIconItem item = new NavIconItem();
		item.id = id;
		item.title = title;
		item.iconResId = ctx.getResources().getIdentifier(iconName, "drawable", ctx.getPackageName());
		item.updatesTitle = true;
		return item;
	}

	public final int getViewType() {
		return 1;
	}

	public final int getId() {
		return id;
	}

	public final String getTitle() {
		return title;
	}

	public final boolean isEnabled() {
		return true;
	}

	public final boolean updatesTitle() {
		return updatesTitle;
	}
}
