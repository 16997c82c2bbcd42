package com.selvolor.theme.nevio.fragment.iconpicker;

import android.view.View;

/**
 * Encapsulate the icon view getter
 */
public interface IconSource {

	/**
	 * Returns the view for a position, reusing convertView when it is not null.
	 */
	View getIconView(int position, View convertView);
}
