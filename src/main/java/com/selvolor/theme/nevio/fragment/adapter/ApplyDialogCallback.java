package com.selvolor.theme.nevio.fragment.adapter;

/**
 * Cancel handler for the download dialog.
 */
final class ApplyDialogCallback extends com.afollestad.materialdialogs.l {
    final DownloadCallback callback;

    ApplyDialogCallback(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    @Override
    public final void b(com.afollestad.materialdialogs.f materialDialog) {
        super.b(materialDialog);
        materialDialog.dismiss();
        // Cancels the download of the full-size image, keyed by its URL, so it is not applied.
        callback.parent.imageLoader.a(this.callback.parent.item.url);
    }
}
