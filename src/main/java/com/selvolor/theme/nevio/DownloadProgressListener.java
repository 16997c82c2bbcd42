/*
 * Feeds image-loader download progress into the loading dialog that WallpaperLoadListener builds,
 * updating its bar and its current and total size labels only while activity.loadingDialogShown is
 * set.
 */
package com.selvolor.theme.nevio;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

final class DownloadProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

    final WallpaperFullActivity activity;

    DownloadProgressListener(com.selvolor.theme.nevio.WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressUpdate(int current, int total) {
        // The flag is set only when the image was not found in the disk cache, so cached loads
        // leave no dialog to update.
        if (activity.loadingDialogShown) {
            View dialogView = activity.dialog.getCustomView();
            TextView currentText = (TextView) dialogView.findViewById(R.id.current);
            TextView totalText = (TextView) dialogView.findViewById(R.id.total);
            ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressHorizontal);

            // Percent of bytes received, rounded: 2500 of 10000 gives 25.
            final int percent = Math.round(100.0f * current / total);
            progressBar.setProgress(percent);

            // A theme value of 0 gets black labels and any other value gets white labels.
            if (com.selvolor.theme.nevio.util.ThemeManager.applyTheme(activity) == 0) {
                currentText.setTextColor(activity.getResources().getColor(R.color.black));
                totalText.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                currentText.setTextColor(activity.getResources().getColor(R.color.white));
                totalText.setTextColor(activity.getResources().getColor(R.color.white));
            }

            // Integer division truncates, so 2500 bytes shows as 2 KB.
            final int currentK = current / 1000;
            final int totalK = total / 1000;

            currentText.setText(Integer.toString(currentK) + " KB");
            totalText.setText(Integer.toString(totalK) + " KB");
        }
    }

}
