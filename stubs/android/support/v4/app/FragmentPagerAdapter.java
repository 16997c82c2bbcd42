// Stand-in for support-v4's FragmentPagerAdapter (android.support.v4.app.FragmentPagerAdapter), written for this project.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/** Pages are fragments of the given manager, shown in the pager's view. */
public abstract class FragmentPagerAdapter extends PagerAdapter
{
    private final FragmentManagerImpl mFragmentManager;

    public FragmentPagerAdapter(FragmentManagerImpl manager)
    {
        mFragmentManager = manager;
    }

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    /** The title of a page. */
    public abstract CharSequence getPageTitle(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Fragment page = getItem(position);
        mFragmentManager.add(page, null, container);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page)
    {
        // This removes the page, while the real adapter only detaches it and keeps it.
        mFragmentManager.drop((Fragment) page);
    }
}
