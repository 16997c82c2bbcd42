/*
 * Applies one icon when its grid cell is tapped in apply mode. The static apply mode is switched
 * off first, so grids set up afterwards show names instead. IconApplier then receives the activity
 * and the icon's resource id.
 */
package com.selvolor.theme.nevio.fragment.icons.base;

import android.view.View;

import com.selvolor.theme.nevio.core.icon.IconApplier;
import com.selvolor.theme.nevio.fragment.icons.FlagStore;

final class IconApplyListener implements View.OnClickListener {
    final IconGridFragment fragment;
    final Integer icon;

    IconApplyListener(IconGridFragment iconGridFragment, Integer num) {
        fragment = iconGridFragment;
        icon = num;
    }

    @Override
    public final void onClick(View view) {
        FlagStore.setApplyMode(false);
        IconApplier.apply(fragment.mActivity, icon);
    }
}
