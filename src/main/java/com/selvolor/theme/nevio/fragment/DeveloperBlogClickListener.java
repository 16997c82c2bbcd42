/*
 * Logs an analytics event and opens a fixed developer blog address in whatever app handles web
 * links. It is used from the about screen.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.ThemeApp;

final class DeveloperBlogClickListener implements View.OnClickListener
{
    final AboutFragment aboutFragment;
    
    DeveloperBlogClickListener(AboutFragment aboutFragment)
    {
        this.aboutFragment = aboutFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","visit_exampledev_blog").build());
        // The address is a literal rather than a resource. Unlike the contact-screen listeners,
        // startActivity runs without a catch, so any exception it throws reaches the caller.
        Intent blogIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.exampledev.example/"));
        aboutFragment.startActivity(blogIntent);
    }
}
