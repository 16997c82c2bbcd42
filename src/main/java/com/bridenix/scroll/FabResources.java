package com.bridenix.scroll;

import com.selvolor.theme.nevio.R;

/**
 * <p>Animation resource ids used to show and hide the floating action button.</p>
 */
@SuppressWarnings("unused,WeakerAccess")
public final class FabResources {
	/**
	 * Passed to AnimationUtils.loadAnimation, so these must match animation resources packaged
	 * with the app.
	 */
	public static final int floating_action_button_hide = R.anim.floating_action_button_hide;
	public static final int floating_action_button_show = R.anim.floating_action_button_show;
}
