/*
 * onCreate decodes the image, pairs it with its EXIF rotation and hands it to CropImageView, which
 * keeps the crop rectangle in rotated-bitmap coordinates. On Done, the rectangle is copied into
 * area on the main thread and a non-cancelable progress dialog is shown. A worker thread is then
 * started with a ProgressTask built from this activity, the dialog and handler. run() renders the
 * area, writes it, installs it as wallpaper and posts finish back through handler.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selvolor.theme.nevio.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen. The intent's data is the image; extras "output" (Uri), "aspect_x", "aspect_y",
 * "max_x" and "max_y". Done crops the chosen area, scales it down to at most max_x by max_y,
 * writes it to the output and sets it as the system wallpaper, since the caller has finished and
 * reads no result. Cancel just leaves.
 */
public class CropImageActivity extends LifecycleActivity implements View.OnClickListener, Runnable
{
    private final Handler handler = new Handler();
    private CropImageView imageView;
    private RotatedBitmap rotated;
    private Uri output;
    private int maxX, maxY;
    /**
     * A snapshot of the crop rectangle taken on the main thread before the worker starts, so later
     * changes to the view's rectangle don't alter what is rendered.
     */
    private final RectF area = new RectF();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_crop);
        imageView = (CropImageView) findViewById(R.id.wall_crop_image);
        findViewById(R.id.wall_crop_done).setOnClickListener(this);
        findViewById(R.id.wall_crop_cancel).setOnClickListener(this);

        Intent intent = getIntent();
        output = intent.getParcelableExtra("output");
        maxX = intent.getIntExtra("max_x", 0);
        maxY = intent.getIntExtra("max_y", 0);
        // The integer extras are divided as floats: aspect_x 16 and aspect_y 9 give about 1.78,
        // and the 1/1 defaults give a square.
        imageView.aspect = intent.getIntExtra("aspect_x", 1) / (float) intent.getIntExtra("aspect_y", 1);
        InputStream in = null;
        try
        {
            in = getContentResolver().openInputStream(intent.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode; rotated then stays null and the
            // activity finishes below.
            if (bitmap != null)
                rotated = new RotatedBitmap(bitmap, CropUtils.getExifRotation(
                        CropUtils.getFileFromUri(getContentResolver(), intent.getData())));
        }
        catch (IOException e)
        {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        finally
        {
            CropUtils.closeQuietly(in);
        }
        if (rotated == null)
            finish();
        else
            imageView.deliverBitmap(rotated, true);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() != R.id.wall_crop_done)
        {
            finish();
            return;
        }
        // Disabling the button stops a second tap from starting another save thread.
        v.setEnabled(false);
        area.set(imageView.crop);
        ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.wall_crop_saving), true, false);
        new Thread(new ProgressTask(this, this, dialog, handler)).start();
    }

    /**
     * Background part of Done.
     */
    @Override
    public void run()
    {
        // The scale never exceeds 1, so the area is only ever shrunk. For example, a 2000x1000
        // area with max 1080x1920 gives min(0.54, 1.92) = 0.54 and a 1080x540 bitmap.
        float s = Math.min(1f, Math.min(maxX / area.width(), maxY / area.height()));
        Bitmap cropped = Bitmap.createBitmap(Math.round(area.width() * s), Math.round(area.height() * s),
                Bitmap.Config.ARGB_8888);
        // The rotated bitmap's matrix maps raw pixels into rotated coordinates. Translating by the
        // area's corner and then scaling places the area at the output's origin.
        Matrix m = rotated.getMatrix();
        m.postTranslate(-area.left, -area.top);
        m.postScale(s, s);
        new Canvas(cropped).drawBitmap(rotated.bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        OutputStream out = null;
        try
        {
            out = getContentResolver().openOutputStream(output);
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The PNG is written before the wallpaper is set; if opening the output throws,
            // setBitmap is skipped but finish is still posted.
            WallpaperManager.getInstance(this).setBitmap(cropped);
        }
        catch (IOException e)
        {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        finally
        {
            CropUtils.closeQuietly(out);
        }
        // finish runs on the main thread, through the handler created there with the activity.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                finish();
            }
        });
    }
}
