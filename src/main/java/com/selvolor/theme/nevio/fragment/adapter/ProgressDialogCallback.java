package com.selvolor.theme.nevio.fragment.adapter;

/**
 * Cancel only dismisses the dialog, so the background task keeps running.
 */
final class ProgressDialogCallback extends com.afollestad.materialdialogs.l {
    final SetWallpaperTask parent;

    ProgressDialogCallback(SetWallpaperTask setWallpaperTask) {
        this.parent = setWallpaperTask;
    }

    @Override
    public final void b(com.afollestad.materialdialogs.f materialDialog) {
        super.b(materialDialog);
        materialDialog.dismiss();
    }
}
