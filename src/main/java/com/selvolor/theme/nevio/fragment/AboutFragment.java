/*
 * Shows the about screen. onCreateView inflates the layout, then onActivityCreated colours the
 * four cards by the number ThemeManager.applyTheme returns, sets the action bar title and attaches
 * a click listener to each of four link views. onStart records an analytics app view named "about"
 * every time the fragment starts.
 */
package com.selvolor.theme.nevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.util.ThemeManager;

public final class AboutFragment extends Fragment {

    // //////////////////////////////////////////
    // ACTIVITY STATES
    // //////////////////////////////////////////

    @Override
    public final void onStart() {
        super.onStart();
        // The "&cd" field is the screen name of the app-view hit, so each start of this screen is
        // counted again, not only its first display.
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createAppView().set("&cd", "about").build());
    }

    // ////////////////////////////////////////////
    // VIEWS
    // ////////////////////////////////////////////

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; adding it here as well would give the view a second parent.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cards are looked up on the activity mActivity, so the inflated layout must already be
        // attached when this runs.
        CardView card1 = (CardView) mActivity.findViewById(R.id.cardview1);
        CardView card2 = (CardView) mActivity.findViewById(R.id.cardview2);
        CardView card3 = (CardView) mActivity.findViewById(R.id.cardview3);
        CardView card4 = (CardView) mActivity.findViewById(R.id.cardview4);

        // The returned number alone picks the card colour below: 2 or 0 gives the light
        // background, and any other value, such as 1, gives the dark one.
        int theme = ThemeManager.applyTheme(mActivity);
        // themes 2 and 0 get cardview_light_background
        if ((theme == 2) | (theme == 0)) {
            card1.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card2.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card3.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card4.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));

        }
        // every other theme gets cardview_dark_background
        else {
            card1.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card2.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card3.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card4.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));

        }
        ((AppCompatActivity) mActivity).getSupportActionBar().setTitle("About");

        // These views are found through mView, the root returned by onCreateView, while the cards
        // above are found through the activity; each listener is handed this fragment.
        mView.findViewById(R.id.visitbigdxblog).setOnClickListener(new DeveloperBlogClickListener(this));
        mView.findViewById(R.id.visitbigdxthemes).setOnClickListener(new DeveloperPlayStoreClickListener(this));
        mView.findViewById(R.id.followbigdx).setOnClickListener(new DeveloperTwitterClickListener(this));
        mView.findViewById(R.id.gplusbigdx).setOnClickListener(new DeveloperGplusClickListener(this));
    }





}
