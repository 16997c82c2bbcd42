/*
 * Logs an analytics event and opens a fixed Google+ profile address from the about screen.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.ThemeApp;

final class DeveloperGplusClickListener implements View.OnClickListener
{
    final AboutFragment aboutFragment;
    
    DeveloperGplusClickListener(AboutFragment aboutFragment)
    {
        this.aboutFragment = aboutFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","gplus_exampledev").build());
        // The address is a literal, and no catch surrounds startActivity, so a failure to find a
        // handling app propagates as an exception.
        Intent gplusIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://plus.google.com/+SampleAuthor/posts"));
        aboutFragment.startActivity(gplusIntent);
    }
}
