package com.bridenix.scroll;

/**
 * <p>Animation resource ids used to show and hide the floating action button.</p>
 */
@SuppressWarnings("unused,WeakerAccess")
public final class FabResources {
	/**
	 * Passed to AnimationUtils.loadAnimation, so these must match animation resources packaged
	 * with the app.
	 */
	public static final int floating_action_button_hide = 2130968587;
	public static final int floating_action_button_show = 2130968588;
}
