/*
 * Passes touch interception to the support DrawerLayout but catches any Throwable it raises,
 * prints the stack trace and reports the event as not intercepted.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A custom {@link DrawerLayout} which swallows exceptions thrown while intercepting touch events.
 */
public class HackyDrawerLayout extends DrawerLayout {

	public HackyDrawerLayout(Context context) {
		super(context);
	}

	public HackyDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Returning false after a failure leaves the gesture to the child views instead of the
		// drawer.
		return false;
	}
}
