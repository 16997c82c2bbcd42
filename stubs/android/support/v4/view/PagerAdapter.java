// Stand-in for support-v4's PagerAdapter (android.support.v4.view.PagerAdapter), written for this project.
package android.support.v4.view;

import android.view.ViewGroup;

/** Supplies the pages of a {@link ViewPager}. */
public abstract class PagerAdapter
{
    public abstract int getCount();

    /**
     * This is abstract here, while the real PagerAdapter returns null by default.
     */
    public abstract CharSequence getPageTitle(int position);

    /** Creates the page at position inside container; returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object page);
}
