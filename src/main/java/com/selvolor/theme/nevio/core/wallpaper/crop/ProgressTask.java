/*
 * Runs a task while a progress dialog is shown. It registers itself with the activity when
 * constructed, so the dialog hides on stop and shows again on start. When the task ends, even by
 * throwing, dismissal is posted to the handler. If the activity is destroyed first, dismissal runs
 * at once and the pending post is removed.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.app.ProgressDialog;
import android.os.Handler;

final class ProgressTask extends EmptyLifecycleListener implements Runnable {

    private final Runnable dismissRunnable = new DismissRunnable(this);
    final LifecycleActivity activity;
    final ProgressDialog progressDialog;
    private final Runnable task;
    private final Handler handler;

    public ProgressTask(LifecycleActivity activity, Runnable task,
                        ProgressDialog progressDialog, Handler handler) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.task = task;
        this.activity.addListener(this);
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } finally {
            handler.post(dismissRunnable);
        }
    }

    @Override
    public final void onDestroy() {
        dismissRunnable.run();
        handler.removeCallbacks(dismissRunnable);
    }

    @Override
    public final void onStop() {
        progressDialog.hide();
    }

    @Override
    public final void onStart() {
        progressDialog.show();
    }
}
