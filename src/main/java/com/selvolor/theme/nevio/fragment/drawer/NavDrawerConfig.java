/*
 * Filled in by a subclass's createNavConfig; items must list the rows in the adapter's order.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.widget.BaseAdapter;

public final class NavDrawerConfig {
	public NavItem[] items;
	public int listViewId;
	public int layoutId;
	public int shadowResId;
	public int openDrawerDescResId;
	public int closeDrawerDescResId;
	public BaseAdapter adapter;
	public int drawerLayoutId;
}
