/*
 * Logs an analytics event and opens a fixed Twitter profile address from the about screen.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.ThemeApp;

final class DeveloperTwitterClickListener implements View.OnClickListener
{
    final AboutFragment aboutFragment;
    
    DeveloperTwitterClickListener(AboutFragment aboutFragment)
    {
        this.aboutFragment = aboutFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","follow_exampledev").build());
        // The address is a literal, and startActivity is called without a catch, so any exception
        // it throws reaches the caller.
        Intent twitterIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.twitter.com/exampledev"));
        aboutFragment.startActivity(twitterIntent);
    }
}
