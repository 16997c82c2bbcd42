/*
 * Tracks a wallpaper load from the image loader and shares its state with the activity and the
 * other listeners. onLoadingStarted shows a progress dialog only when the image is missing from
 * the disk cache, and sets activity.loadingDialogShown. DownloadProgressListener reads that flag
 * while bytes arrive, and the failure and completion callbacks clear it. On completion, the
 * listener starts palette generation, whose PaletteListener tints the three buttons held here. It
 * then picks a target size from the screen size and density, stores that size with the original
 * and the sized bitmap on the activity for SaveAndCropTask, and fades the photo in.
 * CancelLoadDialogCallback reaches the activity and the loader through this object.
 */
package com.selvolor.theme.nevio;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.io.File;

final class WallpaperLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final WallpaperFullActivity activity;
    /**
     * Kept for CancelLoadDialogCallback, which cancels the display task on photoView through it.
     */
    final ImageLoader loader;
    /**
     * These three buttons are tinted by PaletteListener once the palette is ready.
     */
    final FloatingActionButton fabApply;
    final FloatingActionButton fabBack;
    final FloatingActionButton fabSave;

    WallpaperLoadListener(com.selvolor.theme.nevio.WallpaperFullActivity fullActivity,
                          ImageLoader loader,
                          FloatingActionButton fabApply,
                          FloatingActionButton fabBack,
                          FloatingActionButton fabSave) {
        this.activity = fullActivity;
        this.loader = loader;
        this.fabApply = fabApply;
        this.fabBack = fabBack;
        this.fabSave = fabSave;
    }

    @Override
    public final void onLoadingStarted(String imageUri) {
        // The lookup goes through ImageLoader.getInstance() rather than the loader field.
        File cacheFile = ImageLoader.getInstance().getDiskCache().get(imageUri);
        // A cache entry whose file has been deleted counts as a miss, so that load still gets the
        // dialog.
        cacheFile = cacheFile != null && cacheFile.exists() ? cacheFile : null;
        if (cacheFile == null) {
            // The flag tells DownloadProgressListener and the failure and completion callbacks
            // that activity.dialog is live.
            activity.loadingDialogShown = true;

            // Start loading
            activity.dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity).title("Grabbing wall from cloud")
                    .negativeText("Cancel")
                    .customView(R.layout.dialog_loading_full)
                    .negativeColor(activity.getResources().getColor(R.color.theme))
                    .callback(new com.selvolor.theme.nevio.CancelLoadDialogCallback(this))
                    .notCancelable().theme(activity.getDialogTheme()).build();
            // The dialog is not cancelable, so only its Cancel button, handled by
            // CancelLoadDialogCallback, closes it early; the bar starts at 0 and
            // DownloadProgressListener moves it as bytes arrive.
            ProgressBar progressBar = (ProgressBar) activity.dialog.getCustomView().findViewById(R.id.progressHorizontal);
            progressBar.setProgress(0);
            activity.dialog.show();
        }
    }

    @Override
    public final void onLoadingFailed(com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // A failed download closes its dialog and, with no image to show, the activity.
        if (activity.loadingDialogShown) {
            // When no dialog was shown, as for a cached image, a failure is ignored here and the
            // activity stays open.
            activity.dialog.dismiss();
            activity.loadingDialogShown = false;
            Toast.makeText(activity, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public final void onLoadingComplete(Bitmap bitmap) {
        // Clearing the flag stops DownloadProgressListener from updating the dismissed dialog.
        if (activity.loadingDialogShown) {
            activity.dialog.dismiss();
            activity.loadingDialogShown = false;
        }

        // Palette generation runs asynchronously, and PaletteListener applies its colours later,
        // independent of the sizing below.
        Palette.generateAsync(bitmap, new PaletteListener(this));

        // Four width and height pairs come from integer resources; the branches below pick one
        // pair for the current screen.
        int max_width = activity.getResources().getInteger(R.integer.wall_max_width);
        int max_height = activity.getResources().getInteger(R.integer.wall_max_height);
        int large_width = activity.getResources().getInteger(R.integer.wall_large_width);
        int large_height = activity.getResources().getInteger(R.integer.wall_large_height);
        int medium_width = activity.getResources().getInteger(R.integer.wall_medium_width);
        int medium_height = activity.getResources().getInteger(R.integer.wall_medium_height);
        int small_width = activity.getResources().getInteger(R.integer.wall_small_width);
        int small_height = activity.getResources().getInteger(R.integer.wall_small_height);
        // savedBitmap keeps the bitmap as loaded. cachedBitmap, set below, is what SaveAndCropTask
        // writes: either a copy scaled to the chosen size or the same object as savedBitmap.
        activity.savedBitmap = bitmap;

        // Branches are tested in order and the first match wins. Each sets targetWidth and
        // targetHeight, which SaveAndCropTask later copies into CropSize. For example, small or
        // normal screens at hdpi or mdpi get the small size.
        if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("small") &&
                (com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("hdpi") ||
                        com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("mdpi"))) {
            activity.targetHeight = small_height;
            activity.targetWidth = small_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, small_width, small_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("normal") &&
                (com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("hdpi") ||
                        com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("mdpi"))) {
            activity.targetHeight = small_height;
            activity.targetWidth = small_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, small_width, small_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("normal") &&
                (com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xhdpi"))) {
            // Example: a normal xhdpi screen fails the two hdpi/mdpi branches above and lands
            // here, on the medium size.
            activity.targetHeight = medium_height;
            activity.targetWidth = medium_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, medium_width, medium_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("normal") &&
                (com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxhdpi"))) {
            activity.targetHeight = large_height;
            activity.targetWidth = large_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, large_width, large_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("normal") &&
                (com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxxhdpi"))) {
            // The max size keeps the loaded bitmap unscaled, as the other max branches below also
            // do.
            activity.targetHeight = max_height;
            activity.targetWidth = max_width;
            activity.cachedBitmap = activity.savedBitmap;
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("large") &&
                (com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("hdpi"))) {
            // Large and xlarge screens follow the same pattern: hdpi gets medium, xhdpi or xxhdpi
            // gets large, and xxxhdpi gets max.
            activity.targetHeight = medium_height;
            activity.targetWidth = medium_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, medium_width, medium_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("large") &&
                ((com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxhdpi")) ||
                        com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xhdpi"))) {
            activity.targetHeight = large_height;
            activity.targetWidth = large_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, large_width, large_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("large") &&
                ((com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxxhdpi")) ||
                        com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxhdpi"))) {
            activity.targetHeight = max_height;
            activity.targetWidth = max_width;
            activity.cachedBitmap = activity.savedBitmap;
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("xlarge") &&
                (com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("hdpi"))) {
            activity.targetHeight = medium_height;
            activity.targetWidth = medium_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, medium_width, medium_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("xlarge") &&
                ((com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxhdpi")) ||
                        com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xhdpi"))) {
            activity.targetHeight = large_height;
            activity.targetWidth = large_width;
            activity.cachedBitmap = com.selvolor.theme.nevio.WallpaperFullActivity.scaleBitmap(activity.savedBitmap, large_width, large_height);
        } else if (com.selvolor.theme.nevio.util.ScreenQualifiers.getScreenSize(activity).
                equalsIgnoreCase("xlarge") &&
                ((com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxxhdpi")) ||
                        com.selvolor.theme.nevio.util.ScreenQualifiers.getDensity(activity).equalsIgnoreCase("xxhdpi"))) {
            activity.targetHeight = max_height;
            activity.targetWidth = max_width;
            activity.cachedBitmap = activity.savedBitmap;
        } else {
            // Any pair not listed above, such as a large mdpi screen, an ldpi density or an
            // unrecognised size string, gets the max size with the bitmap unscaled.
            activity.targetHeight = max_height;
            activity.targetWidth = max_width;
            activity.cachedBitmap = activity.savedBitmap;
        }
        // The photo fades in over 500 ms once sizing is done; the fade does not wait for the
        // palette.
        YoYo.AnimationComposer fade1 = YoYo.with(Techniques.FadeIn);
        fade1.duration = 500L;
        fade1.playOn(com.selvolor.theme.nevio.WallpaperFullActivity.photoView);
    }
}
