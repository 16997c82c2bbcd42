/*
 * Opens the blog address stored in the app's string resources when its row on the contact screen
 * is tapped. An analytics event is logged before the link is opened.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

final class BlogClickListener implements View.OnClickListener
{
    final ContactFragment contactFragment;
    
    BlogClickListener(ContactFragment contactFragment)
    {
        this.contactFragment = contactFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        // The event is sent before the launch attempt, so it is recorded even when no app can open
        // the link.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","visit_blog").build());
        try
        {
            Intent blogIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(contactFragment.getString(R.string.app_blog)));
            contactFragment.startActivity(blogIntent);
        }
        catch (RuntimeException ex)
        {
            // Any runtime failure is only printed, including an ActivityNotFoundException when
            // nothing handles the URI, so the tap then does nothing visible.
            ex.printStackTrace();
        }
    }
}
