/*
 * Disabled section label row of view type 0; the adapter shows its title, and it never changes the
 * activity title.
 */
package com.selvolor.theme.nevio.fragment.drawer;

public final class NavSectionItem implements NavItem {
	private int id;
	public String title;

	public final int getViewType() {
		return 0;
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
