/*
 * Full-screen wallpaper viewer. onCreate applies the theme, reads the WallpaperItem passed under
 * "wallpaper_activity_data" and wires three floating buttons. When online it loads the wallpaper
 * URL into a static PhotoView through the image loader, with load and progress listeners; when
 * offline it shows a dialog and requests nothing. The apply button starts SaveAndCropTask on this
 * activity, and scaleBitmap fits a bitmap to a target size by scaling it to cover that size and
 * cutting out the centre.
 */
package com.selvolor.theme.nevio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.afollestad.materialdialogs.Theme;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.core.wallpaper.CropSettings;
import com.selvolor.theme.nevio.core.wallpaper.ConnectionChecker;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;
import com.selvolor.theme.nevio.util.ThemeManager;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullActivity extends android.support.v4.app.FragmentActivity {

    /**
     * Read from the launch intent and written to saved state under the same key.
     */
    WallpaperItem wallpaper;

    /**
     * Stored in instance state under the key "bitmap".
     */
    Bitmap savedBitmap;

    File wallpaperFolder;
    
    int targetWidth;
    int targetHeight;

    Bitmap cachedBitmap;
    Boolean loadingDialogShown = Boolean.valueOf(false);

    /**
     * Static, so it holds the view of the most recently created activity; each onCreate overwrites
     * it.
     */
    public static PhotoView photoView;

    com.afollestad.materialdialogs.MaterialDialog dialog;
    
    @Override
    public void onStart() {
        super.onStart();
        
        ThemeApp.getTracker().send(
                MapBuilder.createAppView()
                        .set("&cd", "wallpaperfull")
                        .build());
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        // Applied before super.onCreate and setContentView so the layout is inflated with that
        // theme.
        ThemeManager.applyWallpaperTheme(this);
        super.onCreate(savedInstanceState);
        
        // This is the same wallpaper folder path that ThemeApp measures and clears.
        wallpaperFolder = new File(Environment.getExternalStorageDirectory(), super.getResources().getString(R.string.main_external_storage_folder) + "/"
                + super.getResources().getString(R.string.theme_external_storage_folder) + "/"
                + super.getResources().getString(R.string.wallpaper_external_storage_folder));

        setContentView(R.layout.activity_wallpaper_full);

        FloatingActionButton fabApply = (FloatingActionButton) findViewById(R.id.fab_apply);
        fabApply.setIcon(R.drawable.app_ic_menu_set_as);
        fabApply.setOnClickListener(new ApplyFabClickListener(this));
        
        final FloatingActionButton fabSave = (FloatingActionButton) findViewById(R.id.fab_save);
        fabSave.setIcon(R.drawable.app_ic_menu_save);
        fabSave.setOnClickListener(new SaveWallpaperClickListener(this));
        
        final FloatingActionButton fabBack = (FloatingActionButton) findViewById(R.id.fab_back);
        fabBack.setIcon(R.drawable.app_ic_menu_exit);
        fabBack.setOnClickListener(new FinishClickListener(this));
        
        photoView = (PhotoView) findViewById(R.id.wp_image);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        wallpaper = (WallpaperItem) getIntent().getSerializableExtra("wallpaper_activity_data");

        assert (wallpaper != null);

        // Offline: a dialog is shown instead and no image request is made.
        if (!ConnectionChecker.isConnected(this)) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title(getString(R.string.noconnection))
                    .content(getString(R.string.noconnection_msg)).positiveText("Okay")
                    .positiveColor(this.getResources().getColor(R.color.theme))
                    .callback(new NoInternetDialogCallback(this)).theme(getDialogTheme())
                    .build().show();
        } else {
            final ImageLoader imageLoader = ImageLoader.getInstance();
            // Loads asynchronously; WallpaperLoadListener receives the loader and all three
            // buttons, and DownloadProgressListener receives the download progress.
            imageLoader.displayImage(wallpaper.url,
                    new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(photoView),
                    null,
                    new WallpaperLoadListener(this, imageLoader, fabApply, fabBack, fabSave),
                    new DownloadProgressListener(this));
        }
    }
    
    /**
     * Maps the app theme to a dialog theme: 0 gives the light dialog theme, any other value the
     * dark one.
     */
    final int getDialogTheme()
    {
        int theme = ThemeManager.applyTheme(this);
        int dialogTheme = 0;
        if (theme == 0)
            dialogTheme = Theme.LIGHT;
        else
            dialogTheme = Theme.DARK;
        return dialogTheme;
    }
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putSerializable("wallpaper_activity_data", wallpaper);
        savedInstanceState.putParcelable("bitmap", savedBitmap);
        super.onSaveInstanceState(savedInstanceState);
    }

    // Scales the bitmap so that it covers the given size, then crops it to that size
    static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth, int screenHeight) {

        // Original bitmap width and height
        float bmpWidth = bitmap.getWidth();
        // Example: a 1000x500 bitmap for a 1080x1920 screen gives widthDiffPercent = 8 and a first
        // size of 1080x540. 540 is below 1920, so tooSmallPercent = (1920 - 540) / 500 * 100 + 8 =
        // 284.
        float bmpHeight = bitmap.getHeight();

        // Difference between screen and bitmap dimensions to work out ratios
        float widthDiffPercent = ((screenWidth - bmpWidth) / bmpWidth) * 100;

        // Width after it has been scaled
        float newBmpWidth = screenWidth;

        // Height after it has been scaled
        float newBmpHeight = bmpHeight * widthDiffPercent / 100 + bmpHeight;
        

        // If the new calculated bitmap height is smaller than the screen
        // height then that
        // will leave a large blank space so we should instead scale the bitmap
        // height and calculate a new bitmap width from that.
        if (newBmpHeight < screenHeight) {

            // Total percentage by which the bitmap has to grow so that
            // its height fills the screen
            float tooSmallPercent = (screenHeight - newBmpHeight) / bmpHeight * 100 + widthDiffPercent;

            // Both sides grow by the same percentage, which keeps the aspect ratio; in the example
            // the size becomes 3840x1920.
            newBmpHeight = bmpHeight + bmpHeight * tooSmallPercent / 100;
            newBmpWidth = tooSmallPercent * bmpWidth / 100 + bmpWidth;

        }

        // Convert to ints for bitmap methods
        int newWidthInt = (int) newBmpWidth;
        // The casts truncate, so a value such as 1919.9 becomes 1919.
        int newHeightInt = (int) newBmpHeight;


        Rect src;
        Rect dst;

        // Determine crop behaviour
        if (CropSettings.mode == CropSettings.centerCrop) {
            // Center-crop mode picks a source rectangle with the target's aspect ratio and trims
            // equal amounts from both ends of the longer side. In the example both aspects are 2,
            // so the whole bitmap is used.
            int srcWidth = bitmap.getWidth();
            int srcHeight = bitmap.getHeight();
            float bmpaspect = srcWidth / (float) srcHeight;
            float viewaspect = newWidthInt / (float) newHeightInt;
            if (bmpaspect > viewaspect) {
                // bitmap wider than screen
                int scaledwidth = (int) (srcHeight * viewaspect);
                // Half of the surplus width is cut from each side; a 1200x500 source against
                // aspect 2 keeps width 1000 and starts at x = 100.
                int cutEdge = (int) ((srcWidth - scaledwidth) / (float) 2);
                src = new Rect(cutEdge, 0, scaledwidth + cutEdge, srcHeight);
            } else {
                // bitmap taller than screen
                int scaledheight = (int) (srcWidth / viewaspect);
                int cutEdge = (int) ((srcHeight - scaledheight) / (float) 2);
                src = new Rect(0, cutEdge, srcWidth, scaledheight + cutEdge);
            }
        } else {
            // Other modes draw the whole bitmap into the target rectangle, stretching it when the
            // aspects differ.
            src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }


        dst = new Rect(0, 0, newWidthInt, newHeightInt);

        int bitmapWidth = dst.width();
        int bitmapHeight = dst.height();

        Bitmap b = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);

        // The centre screen-sized region is then cut out; in the example x = (3840 - 1080) / 2 =
        // 1380 and y = 0, giving 1080x1920. If the scaled height ends up below screenHeight, the
        // scaled bitmap is returned uncropped.
        c.drawBitmap(bitmap, src, dst, p);

        // Cut the centre of the scaled bitmap to the screen size
        return (b.getHeight() >= screenHeight)
                ? Bitmap.createBitmap(b, (b.getWidth() - screenWidth) / 2, (b.getHeight() - screenHeight) / 2,
                        screenWidth, screenHeight)
                : b;
    }
}
