package com.selvolor.theme.nevio.fragment.adapter;

/**
 * Cancel handler for the download dialog.
 */
final class ApplyDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DownloadCallback callback;

    ApplyDialogCallback(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog materialDialog) {
        super.onNegative(materialDialog);
        materialDialog.dismiss();
        // Cancels the download of the full-size image, keyed by its URL, so it is not applied.
        callback.parent.imageLoader.cancelDisplayTask(this.callback.parent.item.url);
    }
}
