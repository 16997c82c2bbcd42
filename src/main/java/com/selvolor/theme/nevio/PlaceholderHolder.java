/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.selvolor.theme.nevio;

public final class PlaceholderHolder {
}
