// Stand-in for support-v4's ViewPager (android.support.v4.view.ViewPager), written for this project.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows the current page of its adapter; setCurrentItem changes page (no swipe). */
public class ViewPager extends FrameLayout
{
    private PagerAdapter adapter;
    private Object page;
    private int current;
    private OnPageChangeListener listener;

    public ViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter)
    {
        if (page != null)
        {
            adapter.destroyItem(this, current, page);
        }
        page = null;
        current = 0;
        adapter = newAdapter;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter()
    {
        return adapter;
    }

    public int getCurrentItem()
    {
        return current;
    }

    public void setCurrentItem(int item)
    {
        if (adapter == null || item < 0 || item >= adapter.getCount() || (page != null && item == current))
        {
            return;
        }
        if (page != null)
        {
            adapter.destroyItem(this, current, page);
        }
        current = item;
        // Only the current page exists, while the real ViewPager also keeps its neighbours
        // instantiated.
        page = adapter.instantiateItem(this, item);
        if (listener != null)
        {
            listener.onPageScrolled(item, 0, 0);
            listener.onPageSelected(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener)
    {
        listener = pageChangeListener;
    }

    /** Told when a page is selected; the pager does not drag, so scroll reports come only at page boundaries. */
    public interface OnPageChangeListener
    {
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        default void onPageSelected(int position)
        {
        }

        default void onPageScrollStateChanged(int state)
        {
        }
    }
}
