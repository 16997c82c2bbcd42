/*
 * Runs once per posting from HomeFragment's onStart to reveal and animate the four home banner
 * icons. It looks the icons up through the fragment's activity each time, makes all four visible,
 * then starts a 1000 ms drop animation on each.
 */
package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selvolor.theme.nevio.R;

final class HomeIconsRunnable implements Runnable {

    final HomeFragment homeFragment;

    HomeIconsRunnable(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    @Override
    public final void run() {

        // The views are fetched on each run, so the fragment's activity and home layout must still
        // be present. This is why HomeFragment removes the pending runnable in onStop and
        // onDestroy.
        final ImageView icon_1 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_1);
        final ImageView icon_2 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_2);
        final ImageView icon_3 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_3);
        final ImageView icon_4 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_4);

        // Visibility is set before animating, so each icon shows during its animation whatever its
        // earlier visibility was.
        icon_1.setVisibility(View.VISIBLE);
        icon_2.setVisibility(View.VISIBLE);
        icon_3.setVisibility(View.VISIBLE);
        icon_4.setVisibility(View.VISIBLE);

        // The four animations are started one after another without delay, so they run together
        // rather than in sequence.
        final YoYo.AnimationComposer icon1Animation = YoYo.with(Techniques.DropOut);
        icon1Animation.duration = 1000L;
        icon1Animation.playOn(icon_1);

        final YoYo.AnimationComposer icon2Animation = YoYo.with(Techniques.DropOut);
        icon2Animation.duration = 1000L;
        icon2Animation.playOn(icon_2);

        final YoYo.AnimationComposer icon3Animation = YoYo.with(Techniques.DropOut);
        icon3Animation.duration = 1000L;
        icon3Animation.playOn(icon_3);

        final YoYo.AnimationComposer icon4Animation = YoYo.with(Techniques.DropOut);
        icon4Animation.duration = 1000L;
        icon4Animation.playOn(icon_4);
    }
}
