/*
 * Adapts a list of drawable resource ids to a grid, showing each one as a padded image view.
 */
package com.selvolor.theme.nevio.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class IconGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Elements must be Integer resource ids, because getView casts each one.
     */
    private ArrayList icons;

    public IconGridAdapter(Context context, ArrayList icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public final int getCount() {
        return this.icons.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.icons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;
        // A recycled view is reused unchanged and keeps the padding it got when created, so only
        // new views get the 10-pixel padding.
        if (view == null) {
            imageView = new ImageView(this.context);
            imageView.setPadding(10, 10, 10, 10);
        } else {
            imageView = (ImageView) view;
        }
        imageView.setImageResource((Integer) icons.get(position));
        return imageView;
    }
}
