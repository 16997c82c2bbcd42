/*
 * Reacts only to changes of the trackingPreference key. It copies that key's boolean, default
 * false, into the analytics app opt-out flag and records the usage field. When the flag ends up
 * true, queued hits are cleared.
 */
package com.selvolor.theme.nevio;

import android.content.SharedPreferences;

import com.google.analytics.tracking.android.GAUsage;
import com.google.analytics.tracking.android.GoogleAnalytics;

final class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final ThemeApp app;

    TrackingPreferenceListener(ThemeApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key.equals("trackingPreference")) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.app.getApplicationContext());
            boolean enabled = preferences.getBoolean(key, false);
            GAUsage.getInstance().setUsage(GAUsage.Field.SET_APP_OPT_OUT);
            analytics.mAppOptOut = enabled;
            if (analytics.mAppOptOut) {
                analytics.mThread.clearHits();
            }
        }
    }
}
