/*
 * setViewPager builds one bold white TextView per adapter page inside a horizontal LinearLayout
 * and registers this view as the pager's page listener, so swipes and tab taps both lead to
 * onPageSelected. onPageSelected records the index, scrolls to its tab and invalidates, and
 * dispatchDraw then paints the underline under that tab after the children. setDistributeEvenly
 * must be called before setViewPager, because weights are fixed when the tabs are created.
 */
package com.selvolor.theme.nevio.fragment.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of one tab per pager page, titled by the adapter; a tap shows the page, and the selected
 * tab is underlined in the colorizer's colour.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener
{
    private final LinearLayout strip;
    private final Paint paint = new Paint();
    /**
     * The underline height, 3 dp converted to pixels.
     */
    private final int thickness;
    private boolean distributeEvenly;
    private TabColorizer colorizer;
    private ViewPager viewPager;
    /**
     * The index of the underlined tab; it is 0 before any pager is set, and draws nothing while no
     * tab exists there.
     */
    private int selected;

    public SlidingTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the scroll view's width, which lets
        // weighted tabs spread out.
        setFillViewport(true);
        thickness = dp(3);
        strip = new LinearLayout(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly)
    {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer colorizer)
    {
        this.colorizer = colorizer;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager)
    {
        this.viewPager = viewPager;
        // Clearing first makes a second call rebuild the tabs instead of appending to them.
        strip.removeAllViews();
        viewPager.setOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setTextColor(Color.WHITE);
            tab.setAllCaps(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setPadding(dp(12), dp(16), dp(12), dp(16));
            final int position = i;
            tab.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Evenly distributed tabs share the width left over, and scroll when they do not fit.
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, distributeEvenly ? 1 : 0));
        }
        // Syncs the selection and underline with the pager's current page, since the listener only
        // hears later changes.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position)
    {
        selected = position;
        View tab = strip.getChildAt(position);
        // Null when position has no tab, for instance while the strip is empty.
        if (tab != null)
        {
            // Scrolls so the tab's left edge lines up with the visible start, within the scroll
            // view's range.
            smoothScrollTo(tab.getLeft(), 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Drawn after the children so the bar sits on top of the tabs; with no colorizer set, no
        // underline appears.
        super.dispatchDraw(canvas);
        View tab = strip.getChildAt(selected);
        if (tab != null && colorizer != null)
        {
            paint.setColor(colorizer.getTabColor(selected));
            // Tab bounds are in the strip's coordinates, which are the scroll content's, so the
            // bar moves with its tab when the strip scrolls.
            canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), paint);
        }
    }

    private int dp(int value)
    {
        // The cast truncates: dp(3) at density 2.625 gives 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
