package com.selvolor.theme.nevio.fragment;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
import com.selvolor.theme.nevio.R;

/**
 * Shows the four banner icons and drops them in. Each animation lasts 1000 ms, and all four start
 * together.
 */
final class HomeIconsRunnable implements Runnable {

    final HomeFragment homeFragment;

    HomeIconsRunnable(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;

    }

    @Override
    public final void run() {

        final ImageView icon_1 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_1);
        final ImageView icon_2 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_2);
        final ImageView icon_3 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_3);
        final ImageView icon_4 = (ImageView) homeFragment.mActivity.findViewById(R.id.home_icon_4);

        // The icons must be visible before the animation, or the drop-in would not be seen.
        icon_1.setVisibility(View.VISIBLE);
        icon_2.setVisibility(View.VISIBLE);
        icon_3.setVisibility(View.VISIBLE);
        icon_4.setVisibility(View.VISIBLE);

        final d_2 icon1Animation = c_2.a(b_2.DropOut);
        icon1Animation.c = 1000L;
        icon1Animation.a(icon_1);

        final d_2 icon2Animation = c_2.a(b_2.DropOut);
        icon2Animation.c = 1000L;
        icon2Animation.a(icon_2);

        final d_2 icon3Animation = c_2.a(b_2.DropOut);
        icon3Animation.c = 1000L;
        icon3Animation.a(icon_3);

        final d_2 icon4Animation = c_2.a(b_2.DropOut);
        icon4Animation.c = 1000L;
        icon4Animation.a(icon_4);
    }
}
