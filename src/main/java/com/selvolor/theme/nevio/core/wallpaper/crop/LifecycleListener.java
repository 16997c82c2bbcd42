/*
 * Start, stop and destroy callbacks that a lifecycle activity forwards to its listeners.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

public interface LifecycleListener {

    void onDestroy();

    void onStart();

    void onStop();
}
