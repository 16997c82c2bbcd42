/*
 * Supplies spinner rows from a list of help entries, one row per element, and uses the position as
 * the item id. The closed spinner and the drop-down use separate layouts. Both reuse a passed-in
 * view when there is one and otherwise inflate a new one, then look up and fill its widgets on
 * every call.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvolor.theme.nevio.R;

import java.util.ArrayList;

/**
 * Adapter for a spinner of HelpLauncherItem entries: the closed view shows only the title, the
 * drop-down rows show icon and title.
 */
public final class HelpSpinnerAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    /**
     * These scratch references are reassigned on each view request, so they hold the widgets of
     * the row filled last.
     */
    private TextView title;
    private ImageView icon;

    public HelpSpinnerAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids follow positions, so an entry's id changes when entries before it are inserted or
        // removed.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_help_spinner_ab, null);
        }
        title = (TextView) view.findViewById(R.id.txtTitle);
        // Every element must be a HelpLauncherItem, or this cast throws ClassCastException.
        title.setText(((HelpLauncherItem) items.get(i)).title);
        return view;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_help_spinner, null);
        }
        // The theme color is applied to every drop-down row, including reused views.
        view.setBackgroundColor(context.getResources().getColor(R.color.theme));
        icon = (ImageView) view.findViewById(R.id.imgIcon);
        title = (TextView) view.findViewById(R.id.txtTitle);
        icon.setImageResource(((HelpLauncherItem) items.get(i)).icon);
        title.setText(((HelpLauncherItem) items.get(i)).title);
        return view;
    }
}
