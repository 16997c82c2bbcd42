/*
 * Shows the contact screen and reports it to analytics as the "contact" view on each start. Once
 * the activity exists, it attaches one listener to the email button and one to each of four link
 * rows: website, Google+, Twitter and blog.
 */
package com.selvolor.theme.nevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

public final class ContactFragment extends Fragment {

    /**
     * Reused for each row in turn, so after setup it refers to the blog row.
     */
    public RelativeLayout rowLayout;
    public Button contactButton;

    public ContactFragment() {
        super();
    }

    @Override
    public void onStart() 
    {
        super.onStart();
        // "&cd" sets the screen name on the app-view hit sent through the shared tracker.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "contact").build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text field is found in the fragment's own view. The button and the rows below are
        // found through the activity, so those ids must be in the activity's current view
        // hierarchy.
        EditText text = (EditText) mView.findViewById(R.id.editText);
        text.setText("");
        contactButton = (Button) mActivity.findViewById(R.id.button);
        // The listener keeps a reference to this field and reads its text only when the button is
        // clicked.
        contactButton.setOnClickListener(new ContactEmailClickListener(this,text));
        rowLayout = (RelativeLayout) mActivity.findViewById(R.id.web_chrome);
        rowLayout.setOnClickListener(new WebsiteClickListener(this));
        rowLayout = (RelativeLayout) mActivity.findViewById(R.id.social_gplus);
        rowLayout.setOnClickListener(new GplusClickListener(this));
        rowLayout = (RelativeLayout) mActivity.findViewById(R.id.social_twitter);
        rowLayout.setOnClickListener(new TwitterClickListener(this));
        rowLayout = (RelativeLayout) mActivity.findViewById(R.id.web_blog);
        rowLayout.setOnClickListener(new BlogClickListener(this));
    }
}
