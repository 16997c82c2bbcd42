/*
 * Starts the full-size download of one wallpaper when its apply button is tapped. The image is
 * loaded into a NonViewAware target, so no view displays it. DownloadCallback receives the loading
 * events, shows the progress dialog and, on success, hands the bitmap to SetWallpaperTask.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;

final class ApplyButtonListener implements View.OnClickListener {
    final WallpaperAdapter adapter;
    final ImageLoader imageLoader;
    final WallpaperItem item;
    final WallpaperViewHolder holder;

    ApplyButtonListener(WallpaperAdapter wallpaperAdapter, ImageLoader imageLoader,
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
        // This must run before the two reads below, which take the maximum image size and the
        // default display options from the loader's configuration.
        imageLoader.checkConfiguration();
        com.nostra13.universalimageloader.core.assist.ImageSize imageSize = imageLoader.configuration.getMaxImageSize();
        final DisplayImageOptions options = imageLoader.configuration.defaultDisplayImageOptions;
        imageLoader.displayImage(fullUrl, new com.nostra13.universalimageloader.core.imageaware.NonViewAware(fullUrl, imageSize, com.nostra13.universalimageloader.core.assist.ViewScaleType.CROP), options,
                callback, null);
    }
}
