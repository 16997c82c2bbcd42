/*
 * Turns a view's touch stream into vertical direction changes and calls the abstract show or hide
 * hooks. onTouch feeds each event to a GestureDetector that calls back into this object. It
 * returns false so the view still handles the touch. onDown records the starting Y.
 */
package com.bridenix.scroll;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An {@link View.OnTouchListener} and an accompanying {@link android.view.GestureDetector.OnGestureListener} to help find the user's scrolling
 * direction.
 */
public abstract class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
	public ScrollDirectionListener(Context context) {
		gestureDetector = new GestureDetector(context, this);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) touchSlop = ViewConfiguration.getTouchSlop() * 2;
		else touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
	}

	/**
	 * True while a show/hide animation is running; scrolling is ignored meanwhile.
	 */
	boolean animating;
	private float lastY;
	private final GestureDetector gestureDetector;
	private boolean scrollingDown;
	private final int touchSlop;

	@Override public boolean onTouch(View view, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return false;
	}

	@Override public boolean onDown(MotionEvent event) {
		lastY = event.getY();
		return false;
	}

	@Override public boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
		if (animating) return false;
		// When the direction flips, the reference Y moves to the current point, so the slop is
		// measured from where the reversal began.
		if (scrollingDown != distanceY > 0) {
			scrollingDown = !scrollingDown;
			lastY = event2.getY();
		}
		// With a slop of 20 and lastY 500, a current Y of 470 gives 30 and calls hide; 530 gives
		// -30 and calls show.
		final float currentScroll = lastY - event2.getY();
		if (currentScroll < -touchSlop) show();
		else if (currentScroll > touchSlop) hide();
		return false;
	}

	public abstract void show();

	public abstract void hide();
}
