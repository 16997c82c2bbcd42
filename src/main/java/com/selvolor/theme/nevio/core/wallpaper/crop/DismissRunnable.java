/*
 * Detaches a progress task from its activity's lifecycle events, then dismisses its dialog, but
 * only if the dialog still has a window.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

final class DismissRunnable implements Runnable {

    final ProgressTask task;

    DismissRunnable(ProgressTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.activity.removeListener(this.task);
        if (this.task.progressDialog.getWindow() != null) {
            this.task.progressDialog.dismiss();
        }
    }
}
