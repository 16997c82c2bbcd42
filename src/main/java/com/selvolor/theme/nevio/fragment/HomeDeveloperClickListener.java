/*
 * Opens the developer's Play Store page when the home banner's developer button is tapped, after
 * logging a button press to the analytics tracker. The page address ends with the
 * play_store_dev_name string. If no app can view it, a snackbar message appears instead.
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
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

final class HomeDeveloperClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeDeveloperClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    /**
     * The event is sent before the intent starts, so it is logged even when opening the page
     * fails.
     */
    @Override
    public final void onClick(final View v) {

        // Send tracker event
        ThemeApp.getTracker().send(
                MapBuilder.createEvent("ui_action", "button_press", "view_screens").build());

        // The developer id is appended to the address as is, so the string must already be in a
        // form the link accepts.
        final Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/developer?id="
                        + homeFragment.getString(R.string.play_store_dev_name)));

        // If no app can handle the link, a multi-line snackbar message is shown instead of letting
        // the exception crash the app.
        try {
            homeFragment.startActivity(intent);
        } catch (final ActivityNotFoundException anfe) {
            // The snackbar is built for the fragment's activity, and its type and text are set
            // directly on its fields before SnackbarManager shows it.
            final Snackbar snackbar = Snackbar
                    .with(homeFragment.mActivity);
            snackbar.mType = SnackbarType.MULTI_LINE;
            snackbar.mText = "Cannot Find Play Store to open";
            SnackbarManager
                    .show(snackbar);
        }
    }
}
