/*
 * Grid and spinner adapter that counts and returns items from its list but leaves every view to an
 * IconSource, which gets only the position and any recycled view.
 */
package com.selvolor.theme.nevio.fragment.iconpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/**
 * Standard spinner adapter which knows how to delegate the view creation to the {@link IconSource}
 */
public final class IconGridAdapter extends BaseAdapter implements SpinnerAdapter {
	private final String adapterTag = "AdapterIcons";
	private ArrayList items;
	private final LayoutInflater inflater;
	private IconSource source;
	private Context context;

	/**
	 * A null list becomes an empty one, so the count is 0 and no icon views are requested.
	 */
	public IconGridAdapter(final IconSource source, final Context context, ArrayList items) {
		if (items == null) {
			this.items = new ArrayList();
		} else {
			this.items = items;
		}
		this.inflater = LayoutInflater.from(context);
		this.source = source;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(final int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(final int position) {
		// Ids are the positions themselves.
		return items != null ? position : 0;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		// With no source each cell is an empty LinearLayout; the drop-down list uses the same
		// views as the grid.
		if (source == null) {
			return new LinearLayout(inflater.getContext());
		} else {
			// convertView is passed on so the source can reuse it.
			return source.getIconView(position, convertView);
		}
	}

	@Override
	public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
		if (source == null) {
			return new LinearLayout(inflater.getContext());
		} else {
			return source.getIconView(position, convertView);
		}
	}
}
