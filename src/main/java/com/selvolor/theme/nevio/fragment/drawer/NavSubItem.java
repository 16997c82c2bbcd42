/*
 * Clickable sub-item row of view type 4, built only through create, where the caller decides
 * whether a click replaces the activity title.
 */
package com.selvolor.theme.nevio.fragment.drawer;

public final class NavSubItem implements NavItem {
	private int id;
	private boolean updatesTitle;
	String title;

	private NavSubItem() {
	}

	/**
	 * Only id, title and the title flag are set; the adapter shows the title without an icon.
	 */
	public static NavSubItem create(final int id, final String title, boolean updatesTitle) {
		NavSubItem item = new NavSubItem();
		item.id = id;
		item.title = title;
		item.updatesTitle = updatesTitle;
		return item;
	}

	public final int getViewType() {
		return 4;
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
