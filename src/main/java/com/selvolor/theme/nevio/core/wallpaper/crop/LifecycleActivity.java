/*
 * Activity that passes its start, stop and destroy events on to registered listeners. Each
 * listener is called after the framework's own handling.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

abstract class LifecycleActivity extends Activity {

    /**
     * Listeners are notified in the order they were added.
     */
    private final ArrayList<LifecycleListener> listeners = new ArrayList<>();

    /**
     * A listener that is already registered is not added again, so it still gets each event once.
     */
    public void addListener(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }
}
