package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop intent with the image to crop as its data; the caller adds the extras.
 */
public final class CropIntentBuilder
{
    public final Intent intent = new Intent();

    public CropIntentBuilder(Uri source)
    {
        // Only the data is set. Action, component and extras are left to the caller.
        intent.setData(source);
    }
}
