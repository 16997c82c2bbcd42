/*
 * Receives the palette generated from the loaded wallpaper and tints the parent listener's apply,
 * back and save buttons with its vibrant colour.
 */
package com.selvolor.theme.nevio;

import android.support.v7.graphics.Palette;

final class PaletteListener implements Palette.PaletteAsyncListener {

    final WallpaperLoadListener parent;

    PaletteListener(WallpaperLoadListener wallpaperLoadListener) {
        this.parent = wallpaperLoadListener;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        // With no vibrant swatch, the buttons keep their current colours.
        if (swatch != null) {
            parent.fabApply.setColorNormal(swatch.getRgb());
            parent.fabBack.setColorNormal(swatch.getRgb());
            parent.fabSave.setColorNormal(swatch.getRgb());
        }
    }
}
