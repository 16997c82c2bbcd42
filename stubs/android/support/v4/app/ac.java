// Stand-in for support-v4's FragmentPagerAdapter (android.support.v4.app.ac), written for this project.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/** Pages are fragments of the given manager, shown in the pager's view. */
public abstract class ac extends PagerAdapter
{
    private final v m;

    public ac(v manager)
    {
        m = manager;
    }

    /** The fragment of a page. */
    public abstract Fragment a(int position);

    /** The title of a page. */
    public abstract CharSequence b(int position);

    @Override
    public CharSequence getPageTitle(int position)
    {
        return b(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Fragment page = a(position);
        m.add(page, null, container);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page)
    {
        m.drop((Fragment) page);
    }
}
