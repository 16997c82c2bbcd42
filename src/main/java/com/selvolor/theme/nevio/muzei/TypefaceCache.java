/*
 * Keeps one Typeface per asset path, created from the application's assets the first time that
 * path is asked for.
 */
package com.selvolor.theme.nevio.muzei;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache
{

    private static final Map typefaceCache = new HashMap();

    public static Typeface getTypeface(Context context, String assetPath)
    {
        // The check, create and put happen under one lock, so concurrent callers create only one
        // Typeface per path.
        synchronized(typefaceCache)
        {
            if(!typefaceCache.containsKey(assetPath))
            {
                Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
                typefaceCache.put(assetPath, typeface);
            }
            return (Typeface)typefaceCache.get(assetPath);
        }
    }

}
