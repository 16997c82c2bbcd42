/*
 * Keeps one icon row's label, icon and background views, stored as that row's tag.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MenuItemHolder {
	TextView label;
	ImageView icon;
	LinearLayout background;
}
