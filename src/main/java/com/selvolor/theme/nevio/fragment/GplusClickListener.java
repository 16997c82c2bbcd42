/*
 * Opens the Google+ address stored in the app's string resources when its row on the contact
 * screen is tapped, after logging an analytics event.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

final class GplusClickListener implements View.OnClickListener
{
    final ContactFragment contactFragment;
    
    GplusClickListener(ContactFragment contactFragment)
    {
        this.contactFragment = contactFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        // Logged before the launch attempt, so the event counts taps even when the link cannot be
        // opened.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","visit_gplus").build());
        try
        {
            Intent gplusIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(contactFragment.getString(R.string.app_gplus)));
            contactFragment.startActivity(gplusIntent);
        }
        catch (RuntimeException ex)
        {
            // A RuntimeException from parsing or starting the activity, such as no handler for the
            // URI, is only printed, and the tap then has no visible effect.
            ex.printStackTrace();
        }
    }
}
