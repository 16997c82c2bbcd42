/*
 * Builds the drawer list rows from NavItem objects and picks a layout by each item's view type: 1
 * for icon rows, 4 for sub-items, 0 for section labels and 2 for the header. Icon rows are
 * restyled on every bind from the checked state of the static NavDrawerActivity.drawerList and
 * from the ThemeManager theme, and their icon is recoloured by tintDrawable. Row reuse relies on
 * getItemViewType and getViewTypeCount, so the list only hands back a recycled view of the same
 * type.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.util.ThemeManager;

public final class NavDrawerAdapter extends ArrayAdapter {

	public Context context;
	private LayoutInflater inflater;

	/**
	 * The layout passed to super is not used for inflation, because getView inflates every row
	 * itself.
	 */
	public NavDrawerAdapter(Context context, NavItem[] items) {
		super(context, R.layout.activity_drawer_item_left, items);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final NavItem item = (NavItem) getItem(position);
		View result = null;

		if (item.getViewType() == 1) {
			MenuItemHolder holder = null;
			NavIconItem iconItem = (NavIconItem) item;

			// A fresh row gets a new holder stored as its tag; a recycled row's holder is read
			// back from the tag below.
			if (convertView == null) {
				result = inflater.inflate(R.layout.activity_drawer_item_left, parent, false);

				TextView label = (TextView) result.findViewById(R.id.navmenuitem_label);
				LinearLayout back = (LinearLayout) result.findViewById(R.id.navmenuitem_back);
				ImageView icon = (ImageView) result.findViewById(R.id.navmenuitem_icon);
				holder = new MenuItemHolder();
				holder.label = label;
				holder.icon = icon;
				holder.background = back;
				result.setTag(holder);
			} else {
				result = convertView;
			}

			if (holder == null) {
				holder = (MenuItemHolder) result.getTag();
			}
			// Themes 0 and 2 take the dark selection background, black text and dark icon tint;
			// any other value takes the light selection background and white text and icon.
			int theme = ThemeManager.applyTheme(context);
			// Checked rows use the theme colour for bold text and for the icon.
			if (NavDrawerActivity.drawerList.isItemChecked(position)) {
				holder.label.setTextColor(context.getResources().getColor(R.color.theme));
				holder.label.setTypeface(null, Typeface.BOLD);
				if (theme == 0 | theme == 2) {
					holder.background.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_dark));
				} else {
					holder.background.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_light));
				}
				holder.icon.setImageDrawable(tintDrawable(context.getResources().getDrawable(iconItem.iconResId), context.getResources().getColor(R.color.theme)));
			} else {
				if (theme == 2 | theme == 0) {
					holder.label.setTextColor(context.getResources().getColor(R.color.black));
					holder.background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
					holder.label.setTypeface(null, Typeface.NORMAL);

					holder.icon.setImageDrawable(tintDrawable(context.getResources().getDrawable(iconItem.iconResId), context.getResources().getColor(R.color.drawer_icon_dark)));
				} else {
					holder.label.setTextColor(context.getResources().getColor(R.color.white));
					holder.background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
					holder.label.setTypeface(null, Typeface.NORMAL);

					holder.icon.setImageDrawable(tintDrawable(context.getResources().getDrawable(iconItem.iconResId), context.getResources().getColor(R.color.white)));
				}
			}
			holder.label.setText(iconItem.title);
		} else if (item.getViewType() == 4) {
			SubItemHolder holder = null;
			NavSubItem subItem = (NavSubItem) item;

			if (convertView == null) {
				result = inflater.inflate(R.layout.activity_drawer_subitem_left, parent, false);

				TextView label = (TextView) result.findViewById(R.id.navmenuitem_label);
				holder = new SubItemHolder();
				holder.label = label;
				result.setTag(holder);
			} else {
				result = convertView;
			}

			if (holder == null) {
				holder = (SubItemHolder) result.getTag();
			}

			holder.label.setText(subItem.title);
		} else if (item.getViewType() == 0) {
			SectionHolder holder = null;
			NavSectionItem sectionItem = (NavSectionItem) item;

			if (convertView == null) {
				result = inflater.inflate(R.layout.activity_drawer_section, parent, false);

				TextView label = (TextView) result.findViewById(R.id.navmenusection_label);
				holder = new SectionHolder();
				holder.label = label;
				result.setTag(holder);
			} else {
				result = convertView;
			}

			if (holder == null) {
				holder = (SectionHolder) result.getTag();
			}

			holder.label.setText(sectionItem.title);
		} else if (item.getViewType() == 2) {
			result = convertView;

			// The header has no bound data, so a recycled view is returned unchanged.
			if (convertView == null) {
				result = inflater.inflate(R.layout.activity_drawer_header_left, parent, false);
			}
		}
		return result;
	}

	/**
	 * Replaces each pixel's RGB with one constant colour and keeps its alpha, so the icon's shape
	 * is filled with that colour; the passed drawable itself is modified and returned. The
	 * channels come from integer division done before the float conversion: for 0x336699, 0x330000
	 * / 0xFFFF = 51, 0x6600 / 0xFF = 102 and blue is 0x99 = 153, which are the ColorMatrix offsets
	 * on its 0 to 255 scale.
	 */
	private static Drawable tintDrawable(Drawable drawable, int color) {
		float red = (color & 0xff0000) / 0xFFFF;
		float green = (color & 0xff00) / 0xFF;
		float blue = color & 0xff;

		float[] matrix = {0, 0, 0, 0, red
				, 0, 0, 0, 0, green
				, 0, 0, 0, 0, blue
				, 0, 0, 0, 1, 0};

		drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
		return drawable;
	}

	@Override
	public final int getViewTypeCount() {
		// Must exceed every value getViewType returns; the item classes here use 0, 1, 2 and 4.
		return 5;
	}

	@Override
	public final int getItemViewType(final int position) {
		return ((NavItem) getItem(position)).getViewType();
	}

	@Override
	public final boolean isEnabled(final int position) {
		// Section and header items report false, so the list does not make those rows clickable.
		return ((NavItem) getItem(position)).isEnabled();
	}
}
