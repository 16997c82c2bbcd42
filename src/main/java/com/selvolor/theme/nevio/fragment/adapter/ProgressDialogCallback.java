/*
 * Handles the Cancel button on the "Applying Wallpaper" dialog.
 */
package com.selvolor.theme.nevio.fragment.adapter;

final class ProgressDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final SetWallpaperTask parent;

    ProgressDialogCallback(SetWallpaperTask setWallpaperTask) {
        this.parent = setWallpaperTask;
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog materialDialog) {
        super.onNegative(materialDialog);
        // Only the dialog closes: the task keeps running, and onPostExecute still shows its result
        // message.
        materialDialog.dismiss();
    }
}
