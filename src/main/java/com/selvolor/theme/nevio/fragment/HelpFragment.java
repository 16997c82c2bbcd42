package com.selvolor.theme.nevio.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.analytics.tracking.android.MapBuilder;
import com.melnykov.fab.FloatingActionButton;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.fragment.adapter.HelpLauncherItem;
import com.selvolor.theme.nevio.fragment.adapter.HelpSpinnerAdapter;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.util.ThemeManager;

import java.util.ArrayList;

/**
 * Help screen with a launcher picker in the toolbar spinner. Picking a launcher updates the help
 * card, and the fab applies the theme for that launcher.
 */
public final class HelpFragment extends Fragment {

    /**
     * The fab listener compares this text with the launcher name strings. Until the spinner
     * reports a selection, this literal is the value it compares.
     */
    String selectedLauncher = "Action";
    /**
     * Raw list of HelpLauncherItem. The selection listener casts its elements back by spinner
     * position, so its order must match the adapter's order.
     */
    ArrayList launcherItems;
    private Spinner spinner;
    private ActionBar actionBar;

    @Override
    public final void onStart() {

        super.onStart();

        //send screen view to the tracker
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "help").build());

    }

    @Override
    public final void onResume() {

        super.onResume();

        //clear toolbar title
        NavDrawerActivity.toolbar.setTitle("");

    }

    /**
     * Called when the help fragment view is created
     *
     * @param inflater  Inflater for the layout
     * @param container Container of the fragment
     * @return View of the help fragment
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                        final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    /**
     * Sets up the fab, the cards and the launcher spinner
     *
     * @param savedInstanceState Bundle if exist
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        //initialize fab
        FloatingActionButton fab_launcher
                = (FloatingActionButton) mActivity.findViewById(R.id.fab1);

        //onclick listener
        fab_launcher.setOnClickListener(new HelpLauncherClickListener(this));

        //initialize cards
        final CardView card1 = (CardView) mActivity.findViewById(R.id.card1);
        final CardView card2 = (CardView) mActivity.findViewById(R.id.card2);
        // The card colour follows the value returned by ThemeManager.applyTheme. Zero picks the
        // light card background; any other value picks the dark one.
        if (ThemeManager.applyTheme(mActivity) == 0) {

            //card background color
            card1.setCardBackgroundColor(
                    mActivity.getResources().getColor(R.color.cardview_light_background));
            card2.setCardBackgroundColor(
                    mActivity.getResources().getColor(R.color.cardview_light_background));

        } else {

            //card background color
            card1.setCardBackgroundColor(
                    mActivity.getResources().getColor(R.color.cardview_dark_background));
            card2.setCardBackgroundColor(
                    mActivity.getResources().getColor(R.color.cardview_dark_background));

        }

        //get actionbar object
        actionBar = ((AppCompatActivity) mActivity).getSupportActionBar();

        //get launchers list
        final String[] launchers = getResources()
                .getStringArray(R.array.launchers);

        //get launchers details
        final String[] launchersDetails = getResources()
                .getStringArray(R.array.launchersDetails_help);

        //get launchers details icons
        final String[] launchersDetails_icons = getResources()
                .getStringArray(R.array.launchersDetails_help_icons);

        //get launchers icons (small)
        final TypedArray launchersIcons = getResources()
                .obtainTypedArray(R.array.launchersIcons_help);

        //get launchers icons (large)
        final TypedArray launchersIcons_large = getResources()
                .obtainTypedArray(R.array.launchersIcons_help_large);

        //initialize arraylist
        launcherItems = new ArrayList<>();

        //add launchers items
        for (int i = 0; i < launchers.length; i++) {

            launcherItems.add(new HelpLauncherItem(launchers[i],
                    launchersIcons.getResourceId(i, -1),
                    launchersIcons_large.getResourceId(i, -1),
                    launchersDetails[i],
                    launchersDetails_icons[i]));

        }
        launchersIcons.recycle();
        launchersIcons_large.recycle();

        // The adapter uses the action bar's themed context so the spinner rows match the toolbar
        // styling.
        final HelpSpinnerAdapter adapter = new HelpSpinnerAdapter(
                actionBar.getThemedContext(), launcherItems);

        // The spinner stays hidden in other screens. It is shown here and set to GONE again in
        // onDestroyView().
        spinner = (Spinner) mActivity.findViewById(R.id.spinner_nav);
        spinner.setVisibility(View.VISIBLE);

        // The spinner takes the title's place. The title is turned back on in onStop().
        actionBar.setDisplayShowTitleEnabled(false);

        spinner.setAdapter(adapter);

        //spinner onclick listener
        spinner.setOnItemSelectedListener(new HelpSpinnerSelectionListener(this));

        // Both cards play the same bounce-in, lasting 1000 ms each, and they start together.
        final YoYo.AnimationComposer card1Animation = YoYo.with(Techniques.BounceInUp);
        card1Animation.duration = 1000L;
        card1Animation.playOn(card1);

        final YoYo.AnimationComposer card2Animation = YoYo.with(Techniques.BounceInUp);
        card2Animation.duration = 1000L;
        card2Animation.playOn(card2);

    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        spinner.setVisibility(View.GONE);

    }

    @Override
    public final void onStop() {

        super.onStop();
        actionBar.setDisplayShowTitleEnabled(true);

    }
}
