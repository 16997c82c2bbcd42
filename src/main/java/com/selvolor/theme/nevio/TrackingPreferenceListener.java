package com.selvolor.theme.nevio;

import android.content.SharedPreferences;

import com.google.a.a.a.ai;
import com.google.a.a.a.aj;
import com.google.a.a.a.ak;

/**
 * Updates the analytics opt-out flag when the tracking preference changes; other keys are ignored.
 */
final class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final ThemeApp app;

    TrackingPreferenceListener(ThemeApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key.equals("trackingPreference")) {
            ak analytics = ak.a(this.app.getApplicationContext());
            // A missing value reads as false.
            boolean enabled = preferences.getBoolean(key, false);
            ai.a().a(aj.SET_APP_OPT_OUT);
            analytics.c = enabled;
            // When set, calls the analytics dispatcher afterwards.
            if (analytics.c) {
                analytics.b.b();
            }
        }
    }
}
