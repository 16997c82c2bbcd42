/*
 * Shows a grid of icon drawables whose resource ids arrive in the fragment arguments.
 * IconGridAdapter receives this fragment as its IconSource and calls getIconView for each cell.
 * FlagStore.applyMode is copied once, when the activity is created, and that copy decides whether
 * tapping a cell applies the icon or shows its name. Taps are handled by each cell's overlay view,
 * not by the grid's item listener.
 */
package com.selvolor.theme.nevio.fragment.icons.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.core.icon.IconBaseFragment;
import com.selvolor.theme.nevio.fragment.icons.FlagStore;
import com.selvolor.theme.nevio.fragment.iconpicker.IconGridAdapter;
import com.selvolor.theme.nevio.fragment.iconpicker.IconSource;

import java.util.ArrayList;

public final class IconGridFragment extends IconBaseFragment implements IconSource {

    private ArrayList iconIds;
    private Boolean applyMode;

    public IconGridAdapter adapter;

    @Override
    public final void onStart() {
        super.onStart();
        // Reports a screen view named "icons_base" each time the fragment starts.
        ThemeApp.getTracker().send(MapBuilder.createAppView()
                .set("&cd", "icons_base")
                .build());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The argument stored under "icons_base" must be a list of Integer drawable ids, because
        // getIconView casts each element.
        iconIds = (ArrayList) mArguments.getSerializable("icons_base");
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Read once when the view is set up, so changes to FlagStore.applyMode later on do not
        // reach this grid.
        applyMode = FlagStore.applyMode;
        adapter = new IconGridAdapter(this, mActivity.getBaseContext(), iconIds);
        getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));
        setGridAdapter(adapter);
        // The grid's item listener is cleared because each cell's overlay carries its own
        // listener.
        getGridView().setOnItemClickListener(null);
        mView.findViewById(R.id.pending).setVisibility(View.GONE);
    }

    @Override
    public final View getIconView(int position, View convertView) {
        IconViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_icons_grid, null, false);
            holder = new IconViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.wp_thumb);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
            holder.overlay = convertView.findViewById(R.id.overlay);
            convertView.setTag(holder);
        } else {
            // A reused cell already carries the holder that the inflate branch set as its tag.
            holder = (IconViewHolder) convertView.getTag();
        }
        Integer iconId = (Integer) iconIds.get(position);
        holder.progress.setVisibility(View.GONE);
        holder.thumb.setImageResource(iconId);
        // applyMode must already be set by onActivityCreated, because unboxing a null Boolean here
        // would throw NullPointerException.
        if (applyMode) {
            holder.overlay.setOnClickListener(new IconApplyListener(this, iconId));
        } else {
            holder.overlay.setOnClickListener(new IconNameListener(this, iconId));
        }
        return convertView;
    }
}
