/*
 * Logs an analytics event and opens a Play Store search for the developer's publisher name from
 * the about screen.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.ThemeApp;

final class DeveloperPlayStoreClickListener implements View.OnClickListener
{
    final AboutFragment aboutFragment;
    
    DeveloperPlayStoreClickListener(AboutFragment aboutFragment)
    {
        this.aboutFragment = aboutFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","visit_exampledev_playstore").build());
        // The market: scheme needs an installed app that handles it. Nothing here catches a
        // failure to start one, so the exception propagates.
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=pub:ExampleDev"));
        aboutFragment.startActivity(playStoreIntent);
    }
}
