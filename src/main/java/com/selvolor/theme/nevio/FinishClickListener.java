/*
 * Closes the wallpaper activity when the view it is attached to is clicked, doing no other work.
 */
package com.selvolor.theme.nevio;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final WallpaperFullActivity activity;

    FinishClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
