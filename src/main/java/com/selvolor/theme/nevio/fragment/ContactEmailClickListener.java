/*
 * Builds a plain-text email to the support address from the app's resources, using the text typed
 * into the contact form as the body. The user then picks a mail app from a chooser.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

final class ContactEmailClickListener implements View.OnClickListener
{
    final ContactFragment contactFragment;
    
    final EditText messageText;
    
    ContactEmailClickListener(ContactFragment contactFragment, EditText messageText)
    {
        this.contactFragment = contactFragment;
        this.messageText = messageText;
    }
    
    @Override
    public final void onClick(View view)
    {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press","contact_email").build());
        // The message is read at click time, so it includes everything typed since the listener
        // was attached. An empty field sends an empty body.
        String message = messageText.getText().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // EXTRA_EMAIL takes an array of recipients. Here the array holds only the one address from
        // the resources.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactFragment.mActivity.getResources().getString(R.string.app_email)});
        // The subject is the fixed text "Theme Support for " followed by the app name string.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Theme Support for " + contactFragment.mActivity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        contactFragment.mActivity.startActivity(Intent.createChooser(intent, "Send eMail.."));
    }
}
