/*
 * Drives one wallpaper row while its thumbnail loads. The progress bar shows at the start and
 * hides on failure or success. Only a successful load sets the row title, starts palette
 * extraction for the bar color through PaletteListener, and fades the thumbnail in.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;

final class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final WallpaperAdapter adapter;
    final WallpaperViewHolder holder;
    final WallpaperItem item;

    ImageLoadListener(WallpaperAdapter wallpaperAdapter, WallpaperViewHolder wallpaperViewHolder,
                             WallpaperItem wallpaperItem) {
        this.adapter = wallpaperAdapter;
        this.holder = wallpaperViewHolder;
        this.item = wallpaperItem;
    }

    @Override
    public final void onLoadingStarted(String uri) {
        this.holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // On failure the title is left as it was, since only onLoadingComplete sets it.
        this.holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(Bitmap bitmap) {
        holder.progress.setVisibility(View.GONE);
        this.holder.title.setText(item.name);
        // Palette generation is asynchronous, so the bar color may arrive after the fade-in has
        // started.
        Palette.generateAsync(bitmap, new PaletteListener(this));
        YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeInUp);
        composer.duration = 500L;
        composer.playOn(this.holder.thumb);
    }
}
