/*
 * Reacts to the full-size wallpaper download that ApplyButtonListener starts. It keeps its dialog
 * in the adapter's shared dialog field and the downloaded bitmap in the shared bitmap field. On
 * completion it stores the bitmap first and only then starts SetWallpaperTask, which reads that
 * field from its background step.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.graphics.Bitmap;

import com.afollestad.materialdialogs.Theme;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.util.ThemeManager;

final class DownloadCallback implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ApplyButtonListener parent;

    DownloadCallback(ApplyButtonListener applyButtonListener) {
        this.parent = applyButtonListener;
    }

    @Override
    public final void onLoadingStarted(String uri) {
        // The dialog goes into adapter.dialog so the failure and completion callbacks can dismiss
        // it. Its Cancel button stops the download through ApplyDialogCallback. A theme value of 0
        // gives the light dialog theme; any other value gives the dark one.
        parent.adapter.dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(
                this.parent.adapter.context).title("Grabbing Wallpaper").negativeText("Cancel").customView(
                R.layout.dialog_loading).negativeColor(
                this.parent.adapter.context.getResources().getColor(R.color.theme)).callback(
                new ApplyDialogCallback(this)).theme(
                ThemeManager.applyTheme(this.parent.adapter.context) == 0 ? Theme.LIGHT : Theme.DARK).build();
        parent.adapter.dialog.show();
    }

    @Override
    public final void onLoadingFailed(com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // A failed download closes the loading dialog and tells the user.
        parent.adapter.dialog.dismiss();
        com.nispok.snackbar.Snackbar messageAlert = com.nispok.snackbar.Snackbar.with(parent.adapter.context);
        messageAlert.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
        messageAlert.mText = "Wallpaper " + parent.item.name + " could not be downloaded";
        com.nispok.snackbar.SnackbarManager.show(messageAlert);
    }

    @Override
    public final void onLoadingComplete(Bitmap bitmap) {
        // The bitmap is stored before the task starts because SetWallpaperTask reads
        // adapter.bitmap rather than receiving the image as an argument.
        parent.adapter.bitmap = bitmap;
        this.parent.adapter.dialog.dismiss();
        new SetWallpaperTask(parent.adapter, parent.adapter.context, parent.item).execute(new Void[0]);
    }
}
