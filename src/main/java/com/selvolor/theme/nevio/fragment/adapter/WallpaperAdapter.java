/*
 * Binds a list of wallpaper items to RecyclerView rows. Each bind attaches new listeners for the
 * row click and the apply button, then starts the thumbnail load through the shared ImageLoader.
 * The dialog and bitmap fields are package-level state that DownloadCallback and SetWallpaperTask
 * write and read during an apply.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;

import java.util.List;

public final class WallpaperAdapter
        extends RecyclerView.Adapter {
    private final String tag = "WallCatAdapter";

    /**
     * This listener is optional; row clicks are ignored while it is null.
     */
    public OnItemClickListener clickListener;
    Context context;
    com.afollestad.materialdialogs.MaterialDialog dialog;
    Bitmap bitmap;

    private final List wallpapers;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        // The position is captured at bind time and passed unchanged to clickListener.
        holder.itemView.setOnClickListener(new WallpaperItemClickListener(this, position));
        WallpaperItem item = (WallpaperItem) wallpapers.get(position);
        final ImageLoader imageLoader = ImageLoader.getInstance();
        holder.applyButton.setOnClickListener(
                new ApplyButtonListener(this, imageLoader, item, holder));
        imageLoader.displayImage(item.thumbUrl, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.thumb), null,
                new ImageLoadListener(this, holder, item), null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new WallpaperViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.fragment_wall_list_item, null));
    }

    public WallpaperAdapter(Context context, List wallpaperItems) {
        this.context = context;
        wallpapers = wallpaperItems;
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }
}
