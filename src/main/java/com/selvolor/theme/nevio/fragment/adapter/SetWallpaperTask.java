/*
 * Sets the downloaded bitmap as the device wallpaper off the UI thread. Before the work,
 * onPreExecute puts an "Applying Wallpaper" dialog in adapter.dialog. The background step passes
 * adapter.bitmap to the wallpaper manager, and afterwards the task dismisses adapter.dialog and
 * reports the outcome in a snackbar. adapter.bitmap must be filled before execute is called, as
 * DownloadCallback does.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;

import com.afollestad.materialdialogs.Theme;
import com.selvolor.theme.nevio.MainActivity;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;
import com.selvolor.theme.nevio.util.ThemeManager;

import java.io.IOException;

/**
 * This is a raw AsyncTask: the Void array given to execute is ignored, and the result is either
 * null or the IOException.
 */
final class SetWallpaperTask extends AsyncTask {
    final WallpaperAdapter adapter;
    Context context;
    WallpaperItem item;

    @Override
    protected final Object doInBackground(Object[] objects) {
        return setWallpaper();
    }

    @Override
    protected final void onPostExecute(Object object) {
        // Dismisses the dialog that onPreExecute stored in the shared field.
        adapter.dialog.dismiss();
        com.nispok.snackbar.Snackbar messageAlert = com.nispok.snackbar.Snackbar.with(adapter.context);
        messageAlert.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
        // setWallpaper() returns the error of setBitmap, or null when the wallpaper was set.
        messageAlert.mText = "Wallpaper " + item.name + (object == null ? " has been applied" : " could not be applied");
        com.nispok.snackbar.SnackbarManager.show(messageAlert);
    }

    public SetWallpaperTask(WallpaperAdapter wallpaperAdapter, Context context,
                            WallpaperItem wallpaperItem) {
        adapter = wallpaperAdapter;
        this.context = context;
        item = wallpaperItem;
    }

    @Override
    protected final void onPreExecute() {
        adapter.dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(
                adapter.context).title("Applying Wallpaper").negativeText("Cancel").customView(
                R.layout.dialog_loading).negativeColor(adapter.context.getResources().getColor(
                R.color.theme)).callback(new ProgressDialogCallback(this)).theme(
                ThemeManager.applyTheme(adapter.context) == 0 ? Theme.LIGHT : Theme.DARK).build();
        adapter.dialog.show();

    }

    /**
     * Returns the IOException instead of throwing it, so a failure reaches onPostExecute as the
     * task result. For example, a failed setBitmap produces "Wallpaper X could not be applied".
     */
    private IOException setWallpaper() {
        // Uses MainActivity.instance instead of the task's context field.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.instance);
        try {
            wallpaperManager.setBitmap(adapter.bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }
}
