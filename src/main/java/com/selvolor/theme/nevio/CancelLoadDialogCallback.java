package com.selvolor.theme.nevio;

/**
 * Handles the cancel button of the loading dialog: it dismisses the dialog, hands photoView
 * to the loader, then closes the activity.
 */
final class CancelLoadDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final WallpaperLoadListener parent;

    CancelLoadDialogCallback(com.selvolor.theme.nevio.WallpaperLoadListener wallpaperLoadListener) {
        this.parent = wallpaperLoadListener;
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog materialDialog) {
        super.onNegative(materialDialog);
        materialDialog.dismiss();
        parent.loader.cancelDisplayTask(WallpaperFullActivity.photoView);
        parent.activity.finish();
    }

}
