/*
 * Colors a wallpaper row's bar with the vibrant color extracted from its loaded thumbnail.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.support.v7.graphics.Palette;

final class PaletteListener implements Palette.PaletteAsyncListener {
    final ImageLoadListener parent;

    PaletteListener(ImageLoadListener imageLoadListener) {
        this.parent = imageLoadListener;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
        // When the palette has no vibrant swatch, the bar keeps whatever background it already
        // had.
        if (vibrantSwatch != null) {
            this.parent.holder.bar.setBackgroundColor(vibrantSwatch.getRgb());
        }
    }
}
