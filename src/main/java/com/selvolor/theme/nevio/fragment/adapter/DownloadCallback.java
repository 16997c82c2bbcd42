package com.selvolor.theme.nevio.fragment.adapter;

import android.graphics.Bitmap;

import com.afollestad.materialdialogs.ae;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.util.ThemeManager;

/**
 * Shows a loading dialog when the download starts, then hands the bitmap to SetWallpaperTask.
 */
final class DownloadCallback implements com.f.a.b.f.a_2 {
    final ApplyButtonListener parent;

    DownloadCallback(ApplyButtonListener applyButtonListener) {
        this.parent = applyButtonListener;
    }

    @Override
    public final void a(String uri) {
        parent.adapter.dialog = new com.afollestad.materialdialogs.k(
                this.parent.adapter.context).a("Grabbing Wallpaper").d("Cancel").c(
                R.layout.dialog_loading).b(
                this.parent.adapter.context.getResources().getColor(R.color.theme)).a(
                new ApplyDialogCallback(this)).d(
                ThemeManager.applyTheme(this.parent.adapter.context) == 0 ? ae.a : ae.b).j();
        parent.adapter.dialog.show();
    }

    @Override
    public final void a(com.f.a.b.a.b failReason) {
        // A failed download closes the loading dialog and tells the user.
        parent.adapter.dialog.dismiss();
        com.e.a.i messageAlert = com.e.a.i.a(parent.adapter.context);
        messageAlert.a = com.e.a.a.a_2.MULTI_LINE;
        messageAlert.b = "Wallpaper " + parent.item.name + " could not be downloaded";
        com.e.a.s.a(messageAlert);
    }

    @Override
    public final void a(Bitmap bitmap) {
        // The bitmap must be stored before the task runs, because the task reads it from the
        // adapter.
        parent.adapter.bitmap = bitmap;
        this.parent.adapter.dialog.dismiss();
        new SetWallpaperTask(parent.adapter, parent.adapter.context, parent.item).execute(new Void[0]);
    }
}
