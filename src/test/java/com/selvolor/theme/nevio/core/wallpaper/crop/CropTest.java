/*
 * Tests the crop screen by building a 400x200 image, red on the left and blue on the right,
 * opening CropImageActivity on it with a 1:1 aspect and a 60x60 maximum, and moving and resizing
 * the area with synthetic touch drags. Drags are given in view coordinates, which are found by
 * mapping the crop rectangle in image coordinates through the view's image matrix. Native graphics
 * mode makes the bitmaps hold real pixels, so the written output can be checked pixel by pixel.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The crop screen: the user moves and sizes the area, Done writes it scaled to at most max_x by max_y. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest
{
    /**
     * Its cache directory holds the input and output files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    @Test
    public void dragMovesAndSizesAreaKeepingAspect() throws Exception
    {
        // 400x200: red left half, blue right half; a square area scaled to at most 60x60.
        Bitmap image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // The whole image is filled red, then clipped to the right half and filled blue.
        image.eraseColor(Color.RED);
        Canvas right = new Canvas(image);
        right.clipRect(200, 0, 400, 200);
        right.drawColor(Color.BLUE);
        File in = new File(context.getCacheDir(), "in.png"), outFile = new File(context.getCacheDir(), "out.png");
        try (FileOutputStream o = new FileOutputStream(in))
        {
            image.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent intent = new Intent(context, CropImageActivity.class).setData(Uri.fromFile(in))
                .putExtra("output", Uri.fromFile(outFile)).putExtra("aspect_x", 1).putExtra("aspect_y", 1)
                .putExtra("max_x", 60).putExtra("max_y", 60);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        CropImageView view = (CropImageView) activity.findViewById(R.id.wall_crop_image);
        // The first area is the largest centred square: the 200x200 square inside 400x200 starts
        // at (400 - 200) / 2 = 100.
        assertEquals(new RectF(100, 0, 300, 200), view.crop);

        // The area in view coordinates, where the touch events land.
        RectF shown = shown(view);
        // Moving by a whole view width overshoots, so the area stops at the image's right edge,
        // 200 to 400.
        drag(view, shown.centerX(), shown.centerY(), shown.centerX() + view.getWidth(), shown.centerY());
        assertEquals(new RectF(200, 0, 400, 200), view.crop);
        shown = shown(view);
        // Resizing keeps the centre at 300 and the square aspect; moving the edge in by a quarter
        // of 200 trims 50 from each side, which gives 200 - 2 * 50 = 100.
        drag(view, shown.left, shown.centerY(), shown.left + shown.width() / 4, shown.centerY());
        assertEquals(100, view.crop.width(), 2);
        assertEquals(view.crop.width(), view.crop.height(), 0.01);
        assertEquals(300, view.crop.centerX(), 0.01);

        activity.findViewById(R.id.wall_crop_done).performClick();
        TestSupport.await(activity::isFinishing);
        // The area now lies inside the blue half, so even pixels near the corners of the 60x60
        // output are blue.
        Bitmap out = decode(outFile);
        assertEquals(60, out.getWidth());
        assertEquals(60, out.getHeight());
        assertEquals(Color.BLUE, out.getPixel(1, 1));
        assertEquals(Color.BLUE, out.getPixel(58, 58));
    }

    /** decodeFile would need java.io opened to the native graphics. */
    private static Bitmap decode(File file) throws Exception
    {
        // The file is read into bytes and decoded from memory.
        byte[] data = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static RectF shown(CropImageView view)
    {
        // A copy is mapped so that view.crop itself is not changed.
        RectF r = new RectF(view.crop);
        view.getImageMatrix().mapRect(r);
        return r;
    }

    private static void drag(CropImageView view, float x0, float y0, float x1, float y1)
    {
        long t = SystemClock.uptimeMillis();
        // Down, four evenly spaced moves, then up; from x 100 to 300 the moves land at 150, 200,
        // 250 and 300.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs anything the touch handling posted, so the crop and the view are up to date before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
