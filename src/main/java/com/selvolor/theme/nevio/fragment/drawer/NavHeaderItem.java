/*
 * Disabled header row of view type 2; the adapter ignores its title, and it never changes the
 * activity title.
 */
package com.selvolor.theme.nevio.fragment.drawer;

public final class NavHeaderItem implements NavItem {
	private int id;
	public String title;

	public final int getViewType() {
		return 2;
	}

	public final String getTitle() {
		return title;
	}

	public final boolean isEnabled() {
		return false;
	}

	public final int getId() {
		return id;
	}

	public final boolean updatesTitle() {
		return false;
	}
}
