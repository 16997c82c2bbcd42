/*
 * Builds the home screen. Once the activity exists, it sets the toolbar title and colours five
 * cards for the light or dark theme. It links the floating button to the scroll view and to the
 * launcher screen, sets the four banner icons and wires five banner controls to their click
 * listeners. The icon animation is scheduled 500 ms after each start through a Handler and a
 * HomeIconsRunnable, held in fields so that stop and destroy can cancel it. The listeners keep a
 * reference to this fragment and read its activity and fragment manager when they fire.
 */
package com.selvolor.theme.nevio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.analytics.tracking.android.MapBuilder;
import com.melnykov.fab.FloatingActionButton;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.util.ThemeManager;

public final class HomeFragment extends Fragment {

    /**
     * The runnable currently posted to handler. Both fields are replaced on each start, so removal
     * only targets the latest posting.
     */
    Runnable iconsRunnable;
    Handler handler;

    @Override
    public final void onStart() {

        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "home").build());

        //animate the banner icons after a short delay
        handler = new Handler();
        iconsRunnable = new HomeIconsRunnable(this);
        // The delay is 500 milliseconds. If the fragment stops before then, onStop removes the
        // runnable and the icons are not animated for that start.
        handler.postDelayed(iconsRunnable, 500);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        //remove pending icon animation
        if (handler != null) {
            // handler is null only if onStart never ran. removeCallbacks on a runnable that has
            // already run or been removed has no effect.
            handler.removeCallbacks(iconsRunnable);
        }
    }

    @Override
    public final void onStop() {

        super.onStop();

        //remove pending icon animation
        if (handler != null) {
            // Cancelling here keeps the runnable from reaching into the activity's views after the
            // fragment is no longer started.
            handler.removeCallbacks(iconsRunnable);
        }

    }

    /**
     * Called when the home fragment view is created
     *
     * @param inflater  Inflater for the layout
     * @param container Container of the fragment
     * @return View of the home fragment
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                        final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);

    }

    /**
     * Sets up the toolbar title, the cards, the fab and the banner links
     *
     * @param savedInstanceState Bundle if exist
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        //change toolbar title
        NavDrawerActivity.toolbar.setTitle("Home");

        //initialize cards
        final CardView card1 = (CardView) mActivity.findViewById(R.id.cardview1);
        final CardView card2 = (CardView) mActivity.findViewById(R.id.cardview2);
        final CardView card3 = (CardView) mActivity.findViewById(R.id.cardview3);
        final CardView card4 = (CardView) mActivity.findViewById(R.id.cardview4);
        final CardView card5 = (CardView) mActivity.findViewById(R.id.cardview5);

        // A return value of 0 selects the light card colour, and any other value selects the dark
        // one.
        if (ThemeManager.applyTheme(mActivity) == 0) {

            //card background color
            card1.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card2.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card3.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card4.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card5.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));

        } else {

            //card background color
            card1.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card2.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card3.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card4.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card5.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));

        }

        //initialize fab
        FloatingActionButton fab_launcher
                = (FloatingActionButton) mActivity.findViewById(R.id.fab1);

        //initialize scroll view
        final ScrollView scrollView
                = (ScrollView) mActivity.findViewById(R.id.scrollView1);

        //scroll view & Fab setup
        scrollView.setOnTouchListener(new com.bridenix.scroll.FabScrollListener(fab_launcher));
        // The same fab instance drives both the scroll view's touch listener and the click that
        // opens the launcher screen.
        fab_launcher.setOnClickListener(new HomeLauncherClickListener(this));

        //set banner icons
        ((ImageView) mActivity.findViewById(R.id.home_icon_1))
                .setImageResource(R.drawable.banner_icon_1);
        ((ImageView) mActivity.findViewById(R.id.home_icon_2))
                .setImageResource(R.drawable.banner_icon_2);
        ((ImageView) mActivity.findViewById(R.id.home_icon_3))
                .setImageResource(R.drawable.banner_icon_3);
        ((ImageView) mActivity.findViewById(R.id.home_icon_4))
                .setImageResource(R.drawable.banner_icon_4);

        //initialize links from banner
        mActivity.findViewById(R.id.description1)
                .setOnClickListener(new HomeDescriptionClickListener(this));

        // button2 opens a fixed store listing, button3 the developer page, button4 the new theme
        // listing and button5 the featured theme page. description1, set just above, leads to the
        // launcher screen like the fab.
        mActivity.findViewById(R.id.button2)
                .setOnClickListener(new HomeMuzeiClickListener(this));

        mActivity.findViewById(R.id.button3)
                .setOnClickListener(new HomeDeveloperClickListener(this));

        mActivity.findViewById(R.id.button4)
                .setOnClickListener(new HomeNewThemeClickListener(this));

        mActivity.findViewById(R.id.button5)
                .setOnClickListener(new HomeFeaturedClickListener(this));

    }
}
