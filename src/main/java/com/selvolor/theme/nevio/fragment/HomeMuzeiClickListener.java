/*
 * Sends the user to a Play Store listing whose package id is written into the code, after logging
 * a button-press event to the analytics tracker. Unlike the other banner listeners that open
 * pages, it reads no string resource.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.ThemeApp;

final class HomeMuzeiClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeMuzeiClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    /**
     * The event is sent before the intent starts, so the press is counted even if no app can open
     * the listing.
     */
    @Override
    public final void onClick(final View v) {

        // Send tracker event
        ThemeApp.getTracker().send(
                MapBuilder.createEvent("ui_action", "button_press", "get_muzei").build());

        // The two literal parts are constants, so they are joined at compile time into one
        // address.
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(
                "https://play.google.com/store/apps/details?id="
                        + "net.nurik.roman.muzei"));

        // An ACTION_VIEW intent throws ActivityNotFoundException when no app handles it. Instead
        // of crashing, a multi-line snackbar message is shown.
        try {
            homeFragment.startActivity(intent);
        } catch (final ActivityNotFoundException anfe) {
            // The snackbar's type and message are set on its fields before SnackbarManager shows
            // it on the fragment's activity.
            final Snackbar snackbar = Snackbar
                    .with(homeFragment.mActivity);
            snackbar.mType = SnackbarType.MULTI_LINE;
            snackbar.mText = "Cannot Find Play Store to open";
            SnackbarManager
                    .show(snackbar);
        }
    }
}
