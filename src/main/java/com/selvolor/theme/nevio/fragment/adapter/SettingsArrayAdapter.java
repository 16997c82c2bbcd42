/*
 * Array adapter for the settings list that shows two parallel string arrays, one title and one
 * subtitle per row. The base adapter is given only titles, so the row count comes from titles, and
 * subtitles must be at least as long. getView inflates a new fragment_settings_list_item row on
 * every call, ignores convertView, and fills both lines from the same position.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvolor.theme.nevio.R;

public final class SettingsArrayAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] titles;
    private final String[] subtitles;

    public SettingsArrayAdapter(Context context, String[] titles, String[] subtitles) {
        super(context, R.layout.fragment_settings_list_item, titles);
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.fragment_settings_list_item, parent, false);
        if (view != null) {
            TextView titleView = (TextView) view.findViewById(R.id.firstLine);
            TextView subtitleView = (TextView) view.findViewById(R.id.secondLine);
            titleView.setText(titles[position]);
            subtitleView.setText(subtitles[position]);
        }

        return view;
    }
}
