package com.selvolor.theme.nevio.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.licensing.LicenseChecker;
import com.selvolor.theme.nevio.licensing.LicenseObfuscator;
import com.selvolor.theme.nevio.licensing.LicensePolicy;

public final class LicenseFragment extends Fragment {

	/**
	 * Set in onAttach and read by LicenseCallback, RestartAppRunnable and ShowDialogRunnable; this
	 * class never clears it.
	 */
	Activity activity;

	// Generate 20 random bytes, and put them here.
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0 };

	private LicenseChecker licenseChecker;

	// //////////////////////////////////////////
	// ACTIVITY STATES
	// //////////////////////////////////////////

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		super.onStart();
		ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createAppView().set("&cd", "license").build());
	}

	// //////////////////////////////////////////
	// VIEWS
	// //////////////////////////////////////////
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_license, container, false);
		return rootView;
	}

	@Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The check runs on every onActivityCreated, so a recreated activity starts a new check.
		final String deviceId = Settings.Secure.getString(this.activity.getContentResolver(), Settings.Secure.ANDROID_ID);

		final LicenseCallback licenseCallback = new LicenseCallback(this);

		licenseChecker = new LicenseChecker(activity, new LicensePolicy(activity, new LicenseObfuscator(salt, activity.getPackageName(),
				deviceId)), "YOUR_BASE64_PUBLIC_KEY");

		licenseChecker.checkAccess(licenseCallback);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// licenseChecker is assigned only in onActivityCreated, so this relies on that having run.
		licenseChecker.onDestroy();
	}

}
