/*
 * Forwards a tap on a wallpaper row to the adapter's click listener, with the position recorded
 * when the row was bound. Nothing happens while no listener is set.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.view.View;

final class WallpaperItemClickListener implements View.OnClickListener {
    final WallpaperAdapter adapter;
    final int position;

    WallpaperItemClickListener(WallpaperAdapter wallpaperAdapter, int position) {
        this.adapter = wallpaperAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(this.position);
        }
    }
}
