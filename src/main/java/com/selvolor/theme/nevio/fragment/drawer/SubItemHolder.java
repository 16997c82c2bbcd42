/*
 * Caches a sub-item row's label view, kept as that row's tag.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.widget.TextView;

final class SubItemHolder {
	TextView label;
}
