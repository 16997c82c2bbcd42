/*
 * Updates the help card when a launcher is picked in the help screen's spinner. The position
 * indexes the fragment's launcherItems list, and that entry's title also becomes the fragment's
 * selectedLauncher, so the floating button applies the same launcher. The title, details text,
 * icon details text and large icon are copied into the card views, which then replay their entry
 * animations.
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.fragment.adapter.HelpLauncherItem;

final class HelpSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final HelpFragment helpFragment;

    HelpSpinnerSelectionListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
                                     int position, long id) {


        // The views are looked up on every selection rather than cached, so they always come from
        // the activity's current layout.
        final ImageView help_icon
                = (ImageView) helpFragment.mActivity.findViewById(R.id.help_icon);

        final TextView help_title
                = (TextView) helpFragment.mActivity.findViewById(R.id.help_title);

        final TextView help_content
                = (TextView) helpFragment.mActivity.findViewById(R.id.help_content);

        final TextView help_content_icon
                = (TextView) helpFragment.mActivity.findViewById(R.id.help_content_icon);

        // position must be a valid index into launcherItems. The adapter was built from that same
        // list, so spinner positions and list indices line up.
        helpFragment.selectedLauncher =
                ((HelpLauncherItem) helpFragment.launcherItems.get(position)).title;

        help_title.setText(((HelpLauncherItem) helpFragment.launcherItems.get(position)).title);
        help_content.setText(((HelpLauncherItem) helpFragment.launcherItems.get(position)).details);
        help_content_icon.setText(((HelpLauncherItem) helpFragment.launcherItems.get(position)).iconDetails);
        help_icon.setImageResource(((HelpLauncherItem) helpFragment.launcherItems.get(position)).iconLarge);

        help_content_icon.invalidate();
        help_content.invalidate();
        help_title.invalidate();
        help_icon.invalidate();

        // The icon drops while the three text views fade in, and all four animations run together
        // for 1000 ms.
        final YoYo.AnimationComposer iconAnimation = YoYo.with(Techniques.DropOut);
        iconAnimation.duration = 1000L;
        iconAnimation.playOn(help_icon);

        final YoYo.AnimationComposer contentAnimation = YoYo.with(Techniques.FadeIn);
        contentAnimation.duration = 1000L;
        contentAnimation.playOn(help_content);

        final YoYo.AnimationComposer contentIconAnimation = YoYo.with(Techniques.FadeIn);
        contentIconAnimation.duration = 1000L;
        contentIconAnimation.playOn(help_content_icon);

        final YoYo.AnimationComposer titleAnimation = YoYo.with(Techniques.FadeIn);
        titleAnimation.duration = 1000L;
        titleAnimation.playOn(help_title);

    }

    /**
     * Nothing is done here, so the card keeps its last launcher and selectedLauncher keeps its
     * last value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
