package com.selvolor.theme.nevio.util;

/**
 * Marker type for the insets callback of the scrim layout; it declares no methods.
 */
public interface InsetsListener {
}
