/*
 * Closes the save task's progress dialog when its Cancel button is pressed; the task holds that
 * dialog in its progressDialog field.
 */
package com.selvolor.theme.nevio;

final class CancelTaskDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final SaveAndCropTask task;

    CancelTaskDialogCallback(SaveAndCropTask task) {
        this.task = task;
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog materialDialog) {
        super.onNegative(materialDialog);
        task.progressDialog.dismiss();
    }

}
