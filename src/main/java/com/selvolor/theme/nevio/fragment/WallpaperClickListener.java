package com.selvolor.theme.nevio.fragment;

import android.content.Intent;

import com.f.a.b.f_2;
import com.selvolor.theme.nevio.WallpaperFullActivity;
import com.selvolor.theme.nevio.fragment.adapter.OnItemClickListener;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

/**
 * Opens the tapped wallpaper full screen and passes the wallpaper as an intent extra.
 */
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
        com.f.a.b.l engine = f_2.a().c;
        // Executors are shut down only when the config flags leave them unset; shutdownNow
        // discards queued tasks.
        if (!engine.a.i_3) ((ExecutorService) engine.b).shutdownNow();
        if (!engine.a.j) ((ExecutorService) engine.c).shutdownNow();
        engine.e
            .clear();
        engine.f
            .clear();
        Intent intent = new Intent(wallpaperFragment.mActivity, WallpaperFullActivity.class);
        // Position indexes the fragment's list, so it must match the adapter's ordering.
        intent.putExtra("wallpaper_activity_data", (Serializable) wallpaperFragment.wallpapers
            .get(position));
        wallpaperFragment.startActivity(intent);
    }
}
