/*
 * Lists the launchers that can be themed, with installed ones first. onActivityCreated reads four
 * parallel resource arrays, builds a LauncherItem for each launcher and shows them in a
 * RecyclerView with one or two columns. It passes the matching name list to a
 * LauncherClickListener, so a tap applies that launcher's theme. onStart records an analytics app
 * view named "launcher".
 */
package com.selvolor.theme.nevio.fragment;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.fragment.adapter.LauncherAdapter;
import com.selvolor.theme.nevio.fragment.adapter.LauncherItem;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.util.LauncherThemer;
import com.selvolor.theme.nevio.util.ScreenQualifiers;

import java.util.ArrayList;

public final class LauncherFragment extends Fragment {

    private String[] launcherNames;

    // ////////////////////////////////////////////
    // ACTIVITY STATES
    // ////////////////////////////////////////////


    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createAppView().set("&cd", "launcher").build());

    }

    // /////////////////////////////
    // VIEWS
    // /////////////////////////////

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_list, container, false);
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavDrawerActivity) mActivity).getSupportActionBar().setTitle("Apply");

        // All four arrays are indexed by the same i, so launchersIcons, launchersDetails and
        // launchersPackages need at least as many entries as launchers.
        launcherNames = getResources().getStringArray(R.array.launchers);

        final TypedArray icons = getResources().obtainTypedArray(R.array.launchersIcons);
        final String[] details = getResources().getStringArray(R.array.launchersDetails);
        final String[] packages = getResources().getStringArray(R.array.launchersPackages);

        final ArrayList<String> launchers = new ArrayList<String>();
        final ArrayList<LauncherItem> launcherItems = new ArrayList<LauncherItem>();


        // The first pass keeps launchers whose status is "Installed" and the second appends the
        // rest, each in array order; with names A, B, C where only C is installed, the list reads
        // C, A, B.
        for (int i = 0; i < launcherNames.length; i++) {
            if (!LauncherThemer.getInstallStatus(mActivity, packages[i]).equals("Installed")) {
            } else {
                // getResourceId(i, -1) gives -1 when entry i holds no resource.
                launcherItems.add(new LauncherItem(launcherNames[i], icons.getResourceId(i, -1), details[i],
                        LauncherThemer.getInstallStatus(mActivity, packages[i])));
                launchers.add(launcherNames[i]);
            }

        }

        for (int i = 0; i < launcherNames.length; i++) {
            if (LauncherThemer.getInstallStatus(mActivity, packages[i]).equals("Installed")) {
            } else {
                launcherItems.add(new LauncherItem(launcherNames[i], icons.getResourceId(i, -1), details[i],
                        LauncherThemer.getInstallStatus(mActivity, packages[i])));
                launchers.add(launcherNames[i]);
            }

        }
        // The TypedArray goes back to the system only after every getResourceId call, since it
        // must not be read once recycled.
        icons.recycle();

        // Looked up on the activity, which works because this fragment's view is attached by the
        // time onActivityCreated runs.
        final RecyclerView recyclerView = (RecyclerView) mActivity.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // in landscape or on large screens, set grid layout manager
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                || ScreenQualifiers.getScreenSize(mActivity).equalsIgnoreCase("xlarge")
                || ScreenQualifiers.getScreenSize(mActivity).equalsIgnoreCase("large")) {
            // Two columns are used in landscape or when ScreenQualifiers reports "large" or
            // "xlarge", in any letter case; every other case gets a single-column list.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        }

        final LauncherAdapter adapter = new LauncherAdapter(mActivity);
        // The adapter's items list is replaced directly, and notifyDataSetChanged tells the
        // adapter its data changed.
        adapter.items.clear();
        adapter.items.addAll(launcherItems);
        adapter.notifyDataSetChanged();

        // launchers and launcherItems were filled in the same order, so an adapter position
        // indexes the right name.
        adapter.itemClickListener = new LauncherClickListener(this, launchers);
        recyclerView.setAdapter(adapter);

        // The list slides up over 1000 ms each time the activity is created with this fragment.
        final YoYo.AnimationComposer animator = YoYo.with(Techniques.SlideInUp);
        animator.duration = 1000;
        animator.playOn(recyclerView);

    }



}
