/*
 * Click listener for the apply button that starts a new SaveAndCropTask for the wallpaper activity
 * on each click.
 */
package com.selvolor.theme.nevio;

import android.view.View;

final class ApplyFabClickListener implements View.OnClickListener {
    final WallpaperFullActivity activity;

    ApplyFabClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new SaveAndCropTask(this.activity).execute(new Void[0]);
    }
}
