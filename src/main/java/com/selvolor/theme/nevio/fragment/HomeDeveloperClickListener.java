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
 * Opens the developer's Play Store page. The developer id comes from the play_store_dev_name
 * string resource.
 */
final class HomeDeveloperClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeDeveloperClickListener(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    @Override
    public final void onClick(final View v) {

        // Send tracker event
        ThemeApp.getTracker().a(
                aq.a("ui_action", "button_press", "view_screens").a());

        final Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/developer?id="
                        + homeFragment.getString(R.string.play_store_dev_name)));

        // If no app can handle the link, a multi-line crouton message is shown instead of letting
        // the exception crash the app.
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
