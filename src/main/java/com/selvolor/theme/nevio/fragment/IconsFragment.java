/*
 * Hosts the icon tabs. onCreateView fills a ViewPager with an IconPagerAdapter, links it to a
 * SlidingTabLayout whose tabs IconsTabColorizer colours, and shows the activity's spinner.
 * onResume rebuilds the pager and tabs when DirectApplyFlag.pending is set, then clears the flag.
 * The options menu adds a search view whose dropdown follows the theme, and onPause refreshes the
 * menu and hides the keyboard.
 */
package com.selvolor.theme.nevio.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.fragment.adapter.IconPagerAdapter;
import com.selvolor.theme.nevio.fragment.icons.DirectApplyFlag;
import com.selvolor.theme.nevio.fragment.tab.SlidingTabLayout;
import com.selvolor.theme.nevio.util.ThemeManager;

public final class IconsFragment extends Fragment {

    // //////////////////////////////////////////
    // FIELDS
    // //////////////////////////////////////////

    private ViewPager viewPager;
    SlidingTabLayout tabLayout;
    private ProgressBar progressBar;

    // ////////////////////////////////////////////
    // ACTIVITY STATES
    // ////////////////////////////////////////////

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu();
        setRetainInstance();
    }

    // ////////////////////////////////////////////
    // VIEWS
    // ////////////////////////////////////////////

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_icons, container, false);

        // When inflation gives null, none of the fields are set and null is returned.
        if (rootView != null) {
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
            tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);
            tabLayout.setDistributeEvenly(true);
            // The page fragments go to this fragment's child fragment manager, so they belong to
            // this fragment and not to the activity.
            viewPager.setAdapter(new IconPagerAdapter(getChildFragmentManager(), mActivity));

            tabLayout.setCustomTabColorizer(new IconsTabColorizer(this));

            // The tabs are taken from the pager, so the adapter is set first; onResume keeps the
            // same order.
            tabLayout.setViewPager(viewPager);

            // The spinner lives in the activity layout, not in rootView, so it is looked up on the
            // activity.
            progressBar = (ProgressBar) mActivity.findViewById(R.id.base_progressSpinner);
            progressBar.setVisibility(View.VISIBLE);

        }
        return rootView;

    }

    // ////////////////////////////////////////////
    // ACTIVITY AND FRAGMENT STATES
    // ////////////////////////////////////////////

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createAppView().set("&cd", "icons").build());

    }

    @Override
    public final void onResume() {
        super.onResume();
        // once the flag is set, rebuild the viewpager tabs and clear the flag
        if (DirectApplyFlag.pending) {
            viewPager.setAdapter(new IconPagerAdapter(getChildFragmentManager(), mActivity));
            tabLayout.setViewPager(viewPager);
            DirectApplyFlag.pending = false;
        }

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu) {

        mActivity.getMenuInflater().inflate(R.menu.icon_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);

        SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
        if (searchAutoComplete != null) {
            // Only theme 0 gets the light dropdown panel; every other value, including 2, which
            // the about cards treat as light, gets the dark one.
            if (ThemeManager.applyTheme(mActivity) == 0)
                searchAutoComplete.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.app_menu_dropdown_panel_holo_light));
            else
                searchAutoComplete
                        .setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.app_menu_dropdown_panel_holo_dark));
        }
        // Links the search view to the activity's searchable configuration, so a submitted query
        // is sent to that activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The activity's menu is built again the next time it is shown.
        mActivity.invalidateOptionsMenu();
        InputMethodManager mInputMethodManager = (InputMethodManager) mActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through this fragment's window token, so a keyboard the search
        // box left open does not stay up after the pause.
        mInputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

}
