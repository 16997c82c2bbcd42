/*
 * Caches the six views of one launcher row. Each is found by id once, when the holder is created,
 * so LauncherAdapter's binding reuses them instead of searching the layout each time. The header
 * is cast to RelativeLayout but kept as a plain View, because binding only sets its background
 * colour.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvolor.theme.nevio.R;

public final class LauncherViewHolder extends RecyclerView.ViewHolder {
    TextView contentView;
    CardView cardView;
    TextView installedView;
    ImageView iconView;
    TextView titleView;
    View headerView;

    public LauncherViewHolder(View view) {
        super(view);

        titleView  = (TextView) view.findViewById(R.id.launcher_title);
        cardView   = (CardView) view.findViewById(R.id.cardview1);
        iconView   = (ImageView) view.findViewById(R.id.launcher_icon);
        contentView = (TextView) view.findViewById(R.id.launcher_content);
        installedView = (TextView) view.findViewById(R.id.launcher_installed);
        headerView = (RelativeLayout) view.findViewById(R.id.card_header);
    }
}
