/*
 * Gives every tab the same white colour whatever its position, reading it from the owning
 * fragment's resources on each call.
 */
package com.selvolor.theme.nevio.fragment;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.fragment.tab.TabColorizer;

final class IconsTabColorizer implements TabColorizer {

    /**
     * init the colorizer with the outer object
     */
    IconsTabColorizer(IconsFragment owner) {
        this.owner = owner;
    }

    final IconsFragment owner;

    @Override
    public final int getTabColor(int position) {
        return owner.getResources().getColor(R.color.white);
    }

}
