/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.bridenix.scroll;

@SuppressWarnings("unused")
public final class FabPlaceholder {
}
