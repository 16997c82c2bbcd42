/*
 * Toggles a view's visibility as ScrollDirectionListener reports scroll direction, then plays the
 * show or hide animation. Both show and hide act only when visibility really changes, so repeated
 * calls in one direction do nothing. Starting an animation sets the inherited animating flag and
 * onAnimationEnd clears it, so the base class ignores scroll events while an animation runs.
 */
package com.bridenix.scroll;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * <p>Shows or hides a view with an animation depending on the scrolling direction.</p>
 */
public final class FabScrollListener extends ScrollDirectionListener implements Animation.AnimationListener {
	private FabScrollListener(View fab, int showAnimationRes, int hideAnimationRes) {
		super(fab.getContext());
		this.fab = fab;
		this.showAnimationRes = showAnimationRes;
		this.hideAnimationRes = hideAnimationRes;
	}

	public FabScrollListener(View fab) {
		this(fab, FabResources.floating_action_button_show, FabResources.floating_action_button_hide);
	}

	private final int hideAnimationRes;
	private final View fab;

	@Override public final void show() {
		if (fab.getVisibility() != View.VISIBLE) {
			fab.setVisibility(View.VISIBLE);
			animate(showAnimationRes);
		}
	}

	@Override public final void hide() {
		if (fab.getVisibility() == View.VISIBLE) {
			fab.setVisibility(View.GONE);
			animate(hideAnimationRes);
		}
	}

	private final int showAnimationRes;

	private void animate(int animationRes) {
		// A resource id of 0 changes visibility with no animation and leaves animating untouched.
		if (animationRes == 0) return;
		Animation animation = AnimationUtils.loadAnimation(fab.getContext(), animationRes);
		animation.setAnimationListener(this);
		fab.startAnimation(animation);
		animating = true;
	}

	@Override public final void onAnimationStart(Animation animation) {
	}

	@Override public final void onAnimationEnd(Animation animation) {
		animating = false;
	}

	@Override public final void onAnimationRepeat(Animation animation) {
	}
}
