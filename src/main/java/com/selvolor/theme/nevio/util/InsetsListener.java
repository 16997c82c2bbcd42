package com.selvolor.theme.nevio.util;

import android.graphics.Rect;

/**
 * Insets callback of the scrim layout: told of each new set of system-window insets.
 */
public interface InsetsListener {
	void onInsetsChanged(Rect insets);
}
