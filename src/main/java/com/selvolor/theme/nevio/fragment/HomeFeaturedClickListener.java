/*
 * Opens a web page for the featured theme from the home banner after logging a "featured_theme"
 * button press. The address is a fixed http prefix followed by the card5_package_name string. When
 * no app accepts the view intent, the catch shows a multi-line snackbar.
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

final class HomeFeaturedClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeFeaturedClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    /**
     * The tracker event goes out first, so a press is recorded whether or not the page opens.
     */
    @Override
    public final void onClick(final View v) {

        // Send tracker event
        ThemeApp.getTracker().send(
                MapBuilder.createEvent("ui_action", "button_press", "featured_theme").build());

        // card5_package_name is appended unchanged, so it must form a valid path on its own.
        final Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("http://plus.google.com/"
                        + homeFragment.getString(R.string.card5_package_name)));

        // When no app handles the view intent, the same multi-line snackbar message is shown
        // instead.
        try {
            homeFragment.startActivity(intent);
        } catch (final ActivityNotFoundException anfe) {
            // The snackbar's type and text are assigned directly before SnackbarManager shows it.
            // The text is the same literal the other home banner listeners use.
            final Snackbar snackbar = Snackbar
                    .with(homeFragment.mActivity);
            snackbar.mType = SnackbarType.MULTI_LINE;
            snackbar.mText = "Cannot Find Play Store to open";
            SnackbarManager
                    .show(snackbar);
        }
    }
}
