package com.selvolor.theme.nevio.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.e.a.a.a_2;
import com.e.a.i;
import com.e.a.s;
import com.google.a.a.a.aq;
import com.selvolor.theme.nevio.ThemeApp;

/**
 * Opens the Play Store page of the Muzei app and logs the button press.
 */
final class HomeMuzeiClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeMuzeiClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    @Override
    public final void onClick(final View v) {

        // Send tracker event
        ThemeApp.getTracker().a(
                aq.a("ui_action", "button_press", "get_muzei").a());

        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(
                "https://play.google.com/store/apps/details?id="
                        + "net.nurik.roman.muzei"));

        // An ACTION_VIEW intent throws ActivityNotFoundException when no app handles it. Instead
        // of crashing, a multi-line crouton message is shown.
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
