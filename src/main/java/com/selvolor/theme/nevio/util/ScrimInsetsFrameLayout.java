/*
 * Frame layout that records the system-window insets it is given and paints a drawable over the
 * inset strips along its edges. The drawable comes from the insetForeground attribute. Drawing is
 * switched on only once insets arrive and a drawable exists. Each new set of insets is stored,
 * triggers a redraw and is passed to an optional InsetsListener. The drawable's callback is bound
 * to this view only while it is attached to a window.
 */
package com.selvolor.theme.nevio.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
	public ScrimInsetsFrameLayout(Context context) {
		super(context);
		initAttributes(context, null, 0);
	}

	public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, 0);
	}

	public void setOnInsetsCallback(InsetsListener insetsListener) {
		insetsCallback = insetsListener;
	}

	public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
	}

	/**
	 * When the styled attributes come back null, the method returns early and leaves the drawable
	 * unset.
	 */
	private void initAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.selvolor.theme.nevio.Styleables.ScrimInsetsView, defStyle,
				0);

		if (a == null) {
			return;
		}

		insetForeground = a
				.getDrawable(com.selvolor.theme.nevio.R.styleable.ScrimInsetsView_insetForeground);
		a.recycle();

		// No insets are known yet, so drawing stays off until fitSystemWindows runs.
		setWillNotDraw(true);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		// The insets are copied, so later changes to the passed Rect leave the stored insets
		// unchanged.
		lastInsets = new Rect(insets);

		// Drawing is enabled only when there is a drawable to paint.
		setWillNotDraw(insetForeground == null);
		ViewCompat.postInvalidateOnAnimation(this);
		if (insetsCallback != null) {
			// The listener gets the passed Rect, not the stored copy.
			insetsCallback.onInsetsChanged(insets);
		}

		// Returning true consumes the insets, so child views are not padded for them.
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		int width = getWidth();
		int height = getHeight();
		if (lastInsets != null && insetForeground != null) {
			// Translating by the scroll offset keeps the strips at the view's visible edges while
			// its content scrolls.
			int sc = canvas.save();
			canvas.translate(getScrollX(), getScrollY());

			// Top
			scrimBounds.set(0, 0, width,
					lastInsets.top);
			insetForeground.setBounds(scrimBounds);
			insetForeground.draw(canvas);

			// Bottom
			scrimBounds.set(0, height - lastInsets.bottom, width,
					height);
			insetForeground.setBounds(scrimBounds);
			insetForeground.draw(canvas);

			// Left
			scrimBounds.set(0, lastInsets.top,
					lastInsets.left, height - lastInsets.bottom);
			// The side strips span only from top inset to bottom inset, so corners are painted
			// once. For a 1080x1920 view with top 75 and bottom 144, the sides cover y 75 to 1776.
			insetForeground.setBounds(scrimBounds);
			insetForeground.draw(canvas);

			// Right
			scrimBounds.set(width - lastInsets.right,
					lastInsets.top, width, height - lastInsets.bottom);
			insetForeground.setBounds(scrimBounds);
			insetForeground.draw(canvas);

			canvas.restoreToCount(sc);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (insetForeground != null) {
			// The callback lets an animated or changing drawable invalidate this view. It is
			// cleared on detach so the drawable no longer refers to the view.
			insetForeground.setCallback(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (insetForeground != null) {
			insetForeground.setCallback(null);
		}
	}

	private Rect lastInsets;
	private Drawable insetForeground;
	private InsetsListener insetsCallback;
	/**
	 * Reused for every strip on each draw, so drawing allocates no new Rect.
	 */
	private Rect scrimBounds = new Rect();
}
