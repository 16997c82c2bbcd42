/*
 * Saves the wallpaper on click. The target file is deleted first. Then the loader's disk-cache
 * copy is streamed into it, or, when no cached copy exists, the URL is downloaded. For a download
 * started on the main thread, the click re-enters onClick on a new thread, so one tap can run
 * onClick twice. After each attempt that gets past that hand-off, a media broadcast is sent.
 */
package com.selvolor.theme.nevio;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the current wallpaper as a PNG in the wallpaper folder, copying the loader's cached file
 * when one exists and otherwise fetching the URL again on a background thread.
 */
final class SaveWallpaperClickListener implements View.OnClickListener {

    final WallpaperFullActivity activity;

    SaveWallpaperClickListener(com.selvolor.theme.nevio.WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (!activity.wallpaperFolder.exists()) {
            activity.wallpaperFolder.mkdirs();
        }
        // The file is named after the wallpaper, so it replaces any earlier save of the same name.
        File f = new File(activity.wallpaperFolder, activity.wallpaper.name + ".png");
        if (f.exists()) {
            f.delete();
        }

        try {
            ImageLoader loader = ImageLoader.getInstance();
            File imageFile = loader.getDiskCache().get(activity.wallpaper.url);
            InputStream in;
            // A cache entry counts only if its file is still on disk.
            if (imageFile != null && imageFile.exists()) {
                in = new FileInputStream(imageFile);
            } else if (Looper.myLooper() == Looper.getMainLooper()) {
                // The network may not be used on the UI thread, so the save runs again on a
                // background thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        onClick(v);
                    }
                }).start();
                // The main-thread call stops here, so only the background call sends the media
                // broadcast.
                return;
            } else {
                in = new com.nostra13.universalimageloader.core.download.BaseImageDownloader(activity).getStream(activity.wallpaper.url, null);
            }

            // A null stream skips the copy and the toast but still reaches the broadcast.
            if (in != null) {
                // Both streams are closed whether or not the copy succeeds.
                try (InputStream input = in; OutputStream out = new FileOutputStream(f)) {
                    com.nostra13.universalimageloader.utils.IoUtils.copyStream(input, out);

                    // onClick may be running on a background thread here, so the toast is posted
                    // to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "Wallpaper Saved To, " + f.toString() + "!", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        }
        // The broadcast is sent even after a failed or skipped copy.
        if (Build.VERSION.SDK_INT <= 4.3) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + activity.wallpaperFolder.toString())));
        } else if (Build.VERSION.SDK_INT >= 4.4) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + f.toString())));
        }
    }

}
