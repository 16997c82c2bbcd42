/*
 * Opens the full-screen view for a tapped wallpaper. Before that, it shuts down the image loader's
 * own executors and clears its maps of pending view-to-image work.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvolor.theme.nevio.WallpaperFullActivity;
import com.selvolor.theme.nevio.fragment.adapter.OnItemClickListener;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

final class WallpaperClickListener implements OnItemClickListener
{
    final WallpaperFragment wallpaperFragment;

    WallpaperClickListener(WallpaperFragment wallpaperFragment)
    {
        this.wallpaperFragment = wallpaperFragment;
    }

    @Override
    public final void onItemClick(int position)
    {
        // Stop the image loader's pending work before opening the full view
        com.nostra13.universalimageloader.core.ImageLoaderEngine engine = ImageLoader.getInstance().engine;
        // Only executors the loader created itself are shut down, and executors supplied through
        // its configuration keep running. shutdownNow interrupts running tasks and discards queued
        // ones.
        if (!engine.configuration.customExecutor) ((ExecutorService) engine.taskExecutor).shutdownNow();
        if (!engine.configuration.customExecutorForCachedImages) ((ExecutorService) engine.taskExecutorForCachedImages).shutdownNow();
        // Clearing these maps drops the record of which image each view was waiting for, along
        // with the per-URI locks.
        engine.cacheKeysForImageAwares
            .clear();
        engine.uriLocks
            .clear();
        Intent intent = new Intent(wallpaperFragment.mActivity, WallpaperFullActivity.class);
        // The element at the tapped position is passed whole under "wallpaper_activity_data". It
        // must be Serializable, or the cast throws ClassCastException, and the position must lie
        // inside the list.
        intent.putExtra("wallpaper_activity_data", (Serializable) wallpaperFragment.wallpapers
            .get(position));
        wallpaperFragment.startActivity(intent);
    }
}
