package com.selvolor.theme.nevio;

/**
 * Handles the cancel button of the loading dialog: it dismisses the dialog, hands photoView
 * to the loader, then closes the activity.
 */
final class CancelLoadDialogCallback extends com.afollestad.materialdialogs.l {

    final WallpaperLoadListener parent;

    CancelLoadDialogCallback(com.selvolor.theme.nevio.WallpaperLoadListener wallpaperLoadListener) {
        this.parent = wallpaperLoadListener;
    }

    @Override
    public final void b(com.afollestad.materialdialogs.f materialDialog) {
        super.b(materialDialog);
        materialDialog.dismiss();
        parent.loader.a(WallpaperFullActivity.photoView);
        parent.activity.finish();
    }

}
