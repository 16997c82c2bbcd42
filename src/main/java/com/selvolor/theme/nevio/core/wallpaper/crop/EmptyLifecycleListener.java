/*
 * Lifecycle listener whose callbacks do nothing, so subclasses override only the events they need.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

public class EmptyLifecycleListener implements LifecycleListener {
    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
