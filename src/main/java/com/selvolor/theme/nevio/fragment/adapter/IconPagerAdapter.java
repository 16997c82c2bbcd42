/*
 * Pager adapter with six pages. Each page is a new IconGridFragment whose arguments hold one
 * IconBase section, stored as a Serializable under the key "icons_base". Position n maps to
 * SECTION_(n+1), so position 2 gets SECTION_3. Page titles come from the string resources
 * icon_section1 to icon_section6 in the same order. The fragment manager and context are stored at
 * construction; the context is used only to look up titles.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManagerImpl;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.core.icon.IconBase;
import com.selvolor.theme.nevio.fragment.icons.base.IconGridFragment;

public final class IconPagerAdapter extends FragmentPagerAdapter {

    FragmentManagerImpl fragmentManager;
    Context context;

    public IconPagerAdapter(FragmentManagerImpl fragmentManager, Context context) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /**
     * The six icon sections, positions 0 to 5.
     */
    @Override
    public final int getCount() {
        return 6;
    }

    @Override
    public final Fragment getItem(int position) {
        // Stays null for any position outside 0 to 5.
        IconGridFragment iconGridFragment = null;
        // A fresh Bundle on each call, so no page shares arguments with another.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                iconGridFragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconBase.SECTION_1);
                iconGridFragment.setArguments(bundle);
                break;
            case 1:
                iconGridFragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconBase.SECTION_2);
                iconGridFragment.setArguments(bundle);
                break;
            case 2:
                iconGridFragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconBase.SECTION_3);
                iconGridFragment.setArguments(bundle);
                break;
            case 3:
                iconGridFragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconBase.SECTION_4);
                iconGridFragment.setArguments(bundle);
                break;
            case 4:
                iconGridFragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconBase.SECTION_5);
                iconGridFragment.setArguments(bundle);
                break;
            case 5:
                iconGridFragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconBase.SECTION_6);
                iconGridFragment.setArguments(bundle);
                break;
            default:
                break;
        }

        return iconGridFragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Null for positions without a case. Position 6 gets the same title as position 5.
        String sectionTitle = null;
        switch (position) {
            case 0:
                sectionTitle = context.getString(R.string.icon_section1);
                break;
            case 1:
                sectionTitle = context.getString(R.string.icon_section2);
                break;
            case 2:
                sectionTitle = context.getString(R.string.icon_section3);
                break;
            case 3:
                sectionTitle = context.getString(R.string.icon_section4);
                break;
            case 4:
                sectionTitle = context.getString(R.string.icon_section5);
                break;
            case 5:
                sectionTitle = context.getString(R.string.icon_section6);
                break;
            case 6:
                sectionTitle = context.getString(R.string.icon_section6);
                break;
            default:
                break;
        }
        return sectionTitle;
    }
}
