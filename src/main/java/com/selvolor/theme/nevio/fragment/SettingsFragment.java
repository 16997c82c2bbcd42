/*
 * Builds the settings screen. It shows the current cache and wallpaper-folder sizes, each with a
 * button that clears it, plus two lists: one for the app theme and one for removing the launcher
 * entry. The clear listeners and the list listeners keep a reference to this fragment and use its
 * activity. RemoveChoiceCallback also uses it for the launcher component. formatSize renders the
 * sizes here and in the clear listeners after clearing.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.LauncherActivity;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.fragment.adapter.SettingsArrayAdapter;

public final class SettingsFragment extends Fragment
{
    private final int firstOption = 1;
    private final int secondOption = 2;
    private final int defaultOption = firstOption;

    public SettingsFragment()
    {
        super();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reports the screen to analytics as "settings" each time the fragment starts.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "settings").build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * Formats a byte count using 1000-based units and one decimal place.
     */
    public static String formatSize(long bytes)
    {
        long unit = 1000;
        // Values below 1000 return plain bytes, for example 999 gives "999 B". This branch also
        // catches zero and negative values before the logarithm below.
        if (bytes < unit) return bytes + " B";
        // exp is the whole power of 1000 at or below the value. For 1,500 bytes,
        // log(1500)/log(1000) is about 1.06, which truncates to 1.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp - 1 indexes the prefix letters, so exp 1 selects k and exp 6 selects E. The largest
        // long, about 9.2e18, gives exp 6.
        String pre = ("kMGTPE").charAt(exp - 1) + "";
        // Divides by 1000^exp: 1,500 becomes "1.5 kB" and 2,500,000 becomes "2.5 MB".
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) this.mActivity).getSupportActionBar().setTitle("Settings");
        // All views here come from the fragment's own view, which onCreateView has already
        // returned.
        ListView list_theme_app = (ListView) this.mView.findViewById(R.id.listview_theme_app);
        ListView list_remove = (ListView) this.mView.findViewById(R.id.listview_remove);
        TextView txt_view_cache = (TextView) this.mView.findViewById(R.id.cachetext);
        Button btn_cache = (Button) this.mView.findViewById(R.id.cachebutton);
        TextView txt_view_dir = (TextView) this.mView.findViewById(R.id.appdirectorytext);
        Button btn_dir = (Button) this.mView.findViewById(R.id.appdirectorybutton);
        // Both sizes are read once here. Afterwards each clear listener refreshes only its own
        // label.
        long cache = ThemeApp.getCacheStorageSize();
        long dir = ThemeApp.getWallpaperStorageSize();
        txt_view_cache.setText("Current Cache Size " + formatSize(cache));
        txt_view_dir.setText("Current Dir Size " + formatSize(dir));
        // Each clear listener is given the label it must update after clearing.
        btn_cache.setOnClickListener(new CacheClearClickListener(this, txt_view_cache));
        btn_dir.setOnClickListener(new TempClearClickListener(this, txt_view_dir));
        // Titles and their detail strings come from separate resource arrays and are passed in
        // pairs to each adapter.
        String[] remove = getResources().getStringArray(R.array.settings_remove);
        String[] theme_app = getResources().getStringArray(R.array.settings_theme_app);
        String[] remove_details = getResources().getStringArray(R.array.settings_details_remove);
        String[] theme_app_details = getResources().getStringArray(R.array.settings_details_theme_app);
        SettingsArrayAdapter adapter_theme_app = new SettingsArrayAdapter(this.mActivity, theme_app, theme_app_details);
        SettingsArrayAdapter adapter_remove = new SettingsArrayAdapter(this.mActivity, remove, remove_details);
        list_remove.setAdapter(adapter_remove);
        // Both row listeners act only on position 0. Every other row only logs or does nothing.
        list_remove.setOnItemClickListener(new RemoveItemClickListener(this));
        list_theme_app.setAdapter(adapter_theme_app);
        list_theme_app.setOnItemClickListener(new ThemeItemClickListener(this));
    }
    
    /**
     * Names the launcher activity so that RemoveChoiceCallback can enable or disable it. It uses
     * mActivity, so the fragment must be attached when this is called.
     */
    ComponentName getLauncherComponent()
    {
        return new ComponentName(mActivity,LauncherActivity.class);
    }
}
