/*
 * Opens the website address stored in the app's string resources when its row on the contact
 * screen is tapped, after logging an analytics event.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

final class WebsiteClickListener implements View.OnClickListener
{
    final ContactFragment contactFragment;

    WebsiteClickListener(ContactFragment contactFragment)
    {
        this.contactFragment = contactFragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Logged before the launch attempt, so the event is recorded even when the page cannot be
        // opened.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","visit_website").build());
        try
        {
            Intent webIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(contactFragment.getString(R.string.app_website)));
            contactFragment.startActivity(webIntent);
        }
        catch (RuntimeException ex)
        {
            // A RuntimeException from parsing the address or starting the activity is only
            // printed, and the tap then does nothing visible.
            ex.printStackTrace();
        }
    }
}
