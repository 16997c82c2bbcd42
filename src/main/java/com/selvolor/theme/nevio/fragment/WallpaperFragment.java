/*
 * Shows the wallpaper list passed in through the fragment's arguments in a RecyclerView laid out
 * with one, two or three columns, depending on the saved preference. A tapped item goes through
 * WallpaperClickListener to the full-screen view. The Columns menu item opens a dialog whose
 * ColumnChoiceCallback saves the new count and detaches and reattaches this fragment. That makes
 * onActivityCreated run again and rebuild the layout. Each start logs a "wallpaper" screen view.
 */
package com.selvolor.theme.nevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.Theme;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.YoYo;
import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.fragment.adapter.WallpaperAdapter;
import com.selvolor.theme.nevio.util.SettingsPrefs;
import com.selvolor.theme.nevio.util.ThemeManager;

import java.util.ArrayList;

public final class WallpaperFragment extends Fragment {

    /**
     * WallpaperClickListener reads items from this list by adapter position, so it must be the
     * same list the adapter shows.
     */
    ArrayList wallpapers;

    public WallpaperFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu();
        setRetainInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list must be stored under "WallpaperFrag_data". It is read again on every run,
        // including after the column change reattaches the fragment.
        wallpapers = (ArrayList) mArguments.getSerializable("WallpaperFrag_data");

        // The RecyclerView is found through the activity rather than through the fragment's own
        // view.
        final RecyclerView recyclerView = (RecyclerView) mActivity.findViewById(R.id.recycler_view);
        // A fixed size lets RecyclerView skip remeasuring itself when adapter content changes.
        recyclerView.setHasFixedSize(true);
        // A saved count of 1 gives a vertical list, 2 gives a two-column grid, and any other value
        // gives a three-column grid.
        if (SettingsPrefs.getColumns(mActivity) == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        } else if (SettingsPrefs.getColumns(mActivity) == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }
        final WallpaperAdapter adapter = new WallpaperAdapter(mActivity, wallpapers);
        // The click listener is set on the adapter before the adapter is attached to the view.
        adapter.clickListener = new WallpaperClickListener(this);

        recyclerView.setAdapter(adapter);
        
        // Slides the whole list up into place over 1000 ms each time the view is built.
        YoYo.AnimationComposer animator = YoYo.with(com.daimajia.androidanimations.library.Techniques.SlideInUp);
        animator.duration = 1000;
        animator.playOn(recyclerView);
    }

    @Override
    public void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "wallpaper").build());
    }


    @Override
    public void onCreateOptionsMenu(Menu menu) {
        // The menu is inflated through the activity's inflater, and the columns item is forced to
        // always show in the action bar.
        this.mActivity.getMenuInflater().inflate(R.menu.wall_menu, menu);
        menu.findItem(R.id.menu_item_columns).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The item is matched by its title text, so the menu entry's title must be exactly
        // "Columns".
        if (item.getTitle().equals("Columns")) {
            // The dialog style follows the app theme: light for 0 and dark otherwise.
            int theme = ThemeManager.applyTheme(mActivity) == 0 ? Theme.LIGHT : Theme.DARK;
            // Preselection reverses ColumnChoiceCallback's mapping: 1 column checks item 0, 2
            // columns check item 1, and any other count checks item 2.
            int choice = 2;
            if (SettingsPrefs.getColumns(mActivity) == 1)
                choice = 0;
            else if (SettingsPrefs.getColumns(mActivity) == 2)
                choice = 1;

            new MaterialDialog.Builder(mActivity)
                    .title("Columns")
                    .items(this.getResources().getStringArray(R.array.column_options))
                    .content("How many Columns would you like to view wallpapers")
                    .itemsCallbackSingleChoice(choice, new ColumnChoiceCallback(this))
                    .positiveText("Choose")
                    .positiveColor(this.getResources().getColor(R.color.theme))
                    .theme(theme)
                    .build()
                    .show();
        } else {
            // Any other item goes to the default handling, whose result is returned.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
