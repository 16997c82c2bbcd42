/*
 * Looks up a wallpaper row's widgets once, when the row is created, so the binding code and the
 * load listeners can reach them directly.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvolor.theme.nevio.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    /**
     * This TextView serves as a color band: PaletteListener sets its background from the
     * thumbnail.
     */
    TextView bar;
    ProgressBar progress;
    ImageView thumb;
    ImageView applyButton;

    public WallpaperViewHolder(View view) {
        super(view);
        thumb = (ImageView) view.findViewById(R.id.wall_image);
        applyButton = (ImageView) view.findViewById(R.id.apply);
        title = (TextView) view.findViewById(R.id.wall_title);
        bar = (TextView) view.findViewById(R.id.wall_bar);
        progress = (ProgressBar) view.findViewById(R.id.progress);
    }
}
