package com.selvolor.theme.nevio.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Asset fonts cached by key; each also replaces the Typeface constant of that name (DEFAULT,
 * SERIF, ...) where the platform lets it be set.
 */
public final class Typefaces
{
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /**
     * Synchronized so each key's font is created and cached once across threads. Later calls
     * return the cached font and ignore assetPath.
     */
    public static synchronized Typeface get(Context context, String key, String assetPath)
    {
        Typeface typeface = cache.get(key);
        if (typeface == null)
        {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(key, typeface);
            // A key with no settable Typeface field still gets its font cached and returned; the
            // failure is ignored.
            try
            {
                Field field = Typeface.class.getDeclaredField(key);
                field.setAccessible(true);
                field.set(null, typeface);
            }
            catch (Exception ignored)
            {
            }
        }
        return typeface;
    }
}
