/*
 * Contract each drawer row meets: the adapter reads the view type and enabled state, and the click
 * listener reads the rest.
 */
package com.selvolor.theme.nevio.fragment.drawer;

public interface NavItem {
	abstract public int getViewType();

	abstract public String getTitle();

	abstract public boolean isEnabled();

	abstract public int getId();

	abstract public boolean updatesTitle();
}
