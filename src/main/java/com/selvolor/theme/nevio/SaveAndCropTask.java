/*
 * Writes the wallpaper bitmap to a PNG file on a background thread, then opens the crop screen on
 * it. onPreExecute shows a non-cancelable progress dialog. doInBackground saves the file and
 * returns its URI together with the crop output URI. onPostExecute closes the dialog, passes both
 * URIs and the target size to CropImageActivity, and finishes the activity. The bitmap and target
 * size come from activity fields that WallpaperLoadListener fills when loading completes.
 */
package com.selvolor.theme.nevio;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.selvolor.theme.nevio.core.wallpaper.crop.CropImageActivity;
import com.selvolor.theme.nevio.core.wallpaper.crop.CropIntentBuilder;
import com.selvolor.theme.nevio.core.wallpaper.CropSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class SaveAndCropTask extends AsyncTask<Void, Void, List<Uri>> {

    final WallpaperFullActivity activity;
    /**
     * Built in onPreExecute; it is closed in onPostExecute or by CancelTaskDialogCallback.
     */
    com.afollestad.materialdialogs.MaterialDialog progressDialog;

    SaveAndCropTask(com.selvolor.theme.nevio.WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Uri> doInBackground(Void... params) {
        return saveAndGetUris();
    }

    @Override
    protected void onPostExecute(List<Uri> uris) {
        progressDialog.dismiss();
        // Saving failed and the user has already been told to try again
        if (uris.size() < 2) {
            return;
        }
        // Index 0 is the saved image and index 1 is the crop destination, in the order
        // saveAndGetUris adds them.
        Uri inputUri = uris.get(0);
        Uri outputUri = uris.get(1);
        CropIntentBuilder intentBuilder = new CropIntentBuilder(inputUri);
        intentBuilder.intent.putExtra("output", outputUri);
        // The aspect ratio and the maximum size both use the CropSize values that saveAndGetUris
        // wrote on the background thread just before this runs.
        int aspectX = CropSize.width;
        int aspectY = CropSize.height;
        intentBuilder.intent.putExtra("aspect_x", aspectX);
        intentBuilder.intent.putExtra("aspect_y", aspectY);
        int maxX = CropSize.width;
        int maxY = CropSize.height;
        intentBuilder.intent.putExtra("max_x", maxX);
        intentBuilder.intent.putExtra("max_y", maxY);
        intentBuilder.intent.setClass(activity, CropImageActivity.class);
        // The crop result comes back to the activity with request code 6709.
        activity.startActivityForResult(intentBuilder.intent, 6709);
        activity.finish();
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity).title("Grabbing Wallpaper")
                .negativeText("Cancel")
                .customView(R.layout.dialog_loading)
                .negativeColor(activity.getResources().getColor(R.color.theme))
                .callback(new CancelTaskDialogCallback(this))
                .notCancelable().theme(activity.getDialogTheme()).build();

        progressDialog.show();
    }

    /**
     * Returns an empty list on any IOException, because both URIs are added only after the PNG is
     * written; onPostExecute treats fewer than two entries as a failure.
     */
    private List<Uri> saveAndGetUris() {

        Uri inputUri = null;
        Uri outputUri = null;
        List<Uri> uris = new ArrayList<>();

        File wallpaperFile = null;

        try {
            if (!activity.wallpaperFolder.exists()) {
                activity.wallpaperFolder.mkdirs();
            }

            // A wallpaper named ocean gives ocean.png and ocean_crop.png in the wallpaper folder.
            wallpaperFile = new File(activity.wallpaperFolder, activity.wallpaper.name + ".png");
            File croppedFile = new File(activity.wallpaperFolder, activity.wallpaper.name + "_crop.png");
            // An earlier crop file is removed only when the full image also exists.
            if (wallpaperFile.exists()) {
                wallpaperFile.delete();
                croppedFile.delete();
            }

            // try-with-resources closes the stream even when compress or flush throws.
            try (OutputStream outputStream = new FileOutputStream(wallpaperFile)) {
                activity.cachedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }

            inputUri = Uri.parse("file://" + wallpaperFile.toString());
            outputUri = Uri.parse("file://" + croppedFile.toString());

            uris.add(0, inputUri);
            uris.add(1, outputUri);
            // The static CropSize fields carry the target size chosen in WallpaperLoadListener
            // over to onPostExecute.
            CropSize.height = activity.targetHeight;
            CropSize.width = activity.targetWidth;
        } catch (IOException e) {
            // Runs on a background thread, so the toast is shown on the UI thread
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        }

        return uris;
    }
}
