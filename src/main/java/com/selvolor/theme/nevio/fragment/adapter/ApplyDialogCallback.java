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
        // Cancels the loader task attached to the thumbnail view.
        callback.parent.imageLoader.a(this.callback.parent.holder.thumb);
    }
}
