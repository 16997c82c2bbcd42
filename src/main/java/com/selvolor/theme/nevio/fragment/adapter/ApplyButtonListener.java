package com.selvolor.theme.nevio.fragment.adapter;

import android.view.View;

import com.f.a.b.d_2;
import com.f.a.b.f_2;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;

/**
 * On click, starts the download of the item's full-size image, and the download callback then
 * applies it.
 */
final class ApplyButtonListener implements View.OnClickListener {
    final WallpaperAdapter adapter;
    final f_2 imageLoader;
    final WallpaperItem item;
    final WallpaperViewHolder holder;

    ApplyButtonListener(WallpaperAdapter wallpaperAdapter, f_2 imageLoader,
                               WallpaperItem item, WallpaperViewHolder holder) {
        this.adapter = wallpaperAdapter;
        this.imageLoader = imageLoader;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String fullUrl = this.item.url;
        final DownloadCallback callback = new DownloadCallback(this);
        // Called before reading the loader's configuration fields, which are used just below.
        imageLoader.c();
        com.f.a.b.a.f imageSize = imageLoader.b.a();
        final d_2 options = imageLoader.b.r;
        // The target is keyed by the full URL rather than a view, so the result reaches the
        // callback without being displayed.
        imageLoader.a(fullUrl, new com.f.a.b.e.c(fullUrl, imageSize, com.f.a.b.a.i.b), options,
                callback, null);
    }
}
