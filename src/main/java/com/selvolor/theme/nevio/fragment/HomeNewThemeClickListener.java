package com.selvolor.theme.nevio.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.e.a.a.a_2;
import com.e.a.i;
import com.e.a.s;
import com.google.a.a.a.aq;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

/**
 * Opens the Play Store details page of the app named by card4_package_name, and logs the press.
 */
final class HomeNewThemeClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeNewThemeClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    @Override
    public final void onClick(final View v) {

        // Send tracker event
        ThemeApp.getTracker().a(
                aq.a("ui_action", "button_press", "new_theme").a());

        final Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id="
                        + homeFragment.getString(R.string.card4_package_name)));

        // When no app handles the view intent, the crouton message is shown instead.
        try {
            homeFragment.startActivity(intent);
        } catch (final ActivityNotFoundException anfe) {
            final i crouton = i
                    .a(homeFragment.mActivity);
            crouton.a = a_2.MULTI_LINE;
            crouton.b = "Cannot Find Play Store to open";
            s
                    .a(crouton);
        }
    }
}
