// Stand-in for support-v4's DrawerLayout (android.support.v4.widget.DrawerLayout), written for this project.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Content plus drawers: a child with a horizontal layout_gravity is a drawer, hidden until opened. An open drawer
 * casts its shadow (f for a left drawer, g for a right one) on the content; a tap beside it closes it.
 */
public class DrawerLayout extends FrameLayout
{
    public Drawable mShadowLeft;
    public Drawable mShadowRight;
    private Drawable statusBar;
    private int statusBarHeight;
    private DrawerListener listener;

    public DrawerLayout(Context context)
    {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setStatusBarBackgroundColor(int color)
    {
        statusBar = new ColorDrawable(color);
        invalidate();
    }

    public void setDrawerListener(DrawerListener drawerListener)
    {
        listener = drawerListener;
    }

    /**
     * Opens at once, with no slide animation and no edge swipe to open, unlike the library's
     * DrawerLayout, which animates drawers and lets the user drag them.
     */
    public void openDrawer(int gravity)
    {
        show(drawer(gravity), true);
    }

    /** closeDrawer */
    public void closeDrawer(int gravity)
    {
        show(drawer(gravity), false);
    }

    /** isDrawerOpen */
    public boolean isDrawerOpen(int gravity)
    {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    @Override
    public void onViewAdded(View child)
    {
        super.onViewAdded(child);
        if (side(child) != 0)
        {
            child.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            if (side(child) != 0 && child.getVisibility() == VISIBLE && event.getActionMasked() == MotionEvent.ACTION_DOWN
                    && (event.getX() < child.getLeft() || event.getX() >= child.getRight()))
            {
                show(child, false);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets)
    {
        statusBarHeight = insets.getSystemWindowInsetTop();
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // No dimming scrim is drawn over the content while a drawer is open, unlike the library,
        // which shades it.
        super.dispatchDraw(canvas);
        View left = drawer(Gravity.LEFT);
        View right = drawer(Gravity.RIGHT);
        if (mShadowLeft != null && left != null && left.getVisibility() == VISIBLE)
        {
            mShadowLeft.setBounds(left.getRight(), 0, left.getRight() + mShadowLeft.getIntrinsicWidth(), getHeight());
            mShadowLeft.draw(canvas);
        }
        if (mShadowRight != null && right != null && right.getVisibility() == VISIBLE)
        {
            mShadowRight.setBounds(right.getLeft() - mShadowRight.getIntrinsicWidth(), 0, right.getLeft(), getHeight());
            mShadowRight.draw(canvas);
        }
        if (statusBar != null)
        {
            statusBar.setBounds(0, 0, getWidth(), statusBarHeight);
            statusBar.draw(canvas);
        }
    }

    /** Absolute horizontal gravity of a drawer child (Gravity.LEFT or RIGHT), 0 for content. */
    private int side(View child)
    {
        int side = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    private View drawer(int gravity)
    {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++)
        {
            if (side(getChildAt(i)) == wanted)
            {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void show(View drawer, boolean open)
    {
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open)
        {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        invalidate();
        if (listener != null)
        {
            if (open)
            {
                listener.onDrawerOpened(drawer);
            }
            else
            {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /** Told when a drawer opens or closes. */
    public interface DrawerListener
    {
        /**
         * Only two callbacks exist here; the library's listener also has onDrawerSlide and
         * onDrawerStateChanged.
         */
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
