/*
 * Uses three matrices: base fits the rotated bitmap into the view, supp adds the user's zoom and
 * pan, and display is their product, set on the ImageView by update(). crop is mapped through
 * display for drawing and hit tests. A touch picks a mode in grabbed, drag edits crop in bitmap
 * pixels, and release calls zoomToCrop. zoomToCrop posts an AnimationRunnable carrying the start
 * time, the current scale, the difference divided by 300 and the rectangle's centre.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted into the view with a crop rectangle of a fixed aspect on top. Dragging
 * inside the rectangle moves it, dragging an edge or corner resizes it around its centre; on
 * release the view zooms so that the rectangle fills about 60% of it.
 */
public class CropImageView extends ImageView
{
    // Touch modes: edges grabbed (bit set) or the whole rectangle.
    private static final int LEFT = 1, RIGHT = 2, TOP = 4, BOTTOM = 8, MOVE = 16;

    final Handler handler = new Handler();
    /** The crop rectangle in the coordinates of the rotated bitmap. */
    final RectF crop = new RectF();
    /** Width divided by height of the crop rectangle. */
    float aspect = 1f;
    private final Matrix base = new Matrix();
    /**
     * Zoom and pan applied after base; its X scale is what getScale reports, with 1 meaning the
     * fitted size.
     */
    private final Matrix supp = new Matrix();
    private final Matrix display = new Matrix();
    private final Paint shade = new Paint();
    private final Paint outline = new Paint();
    private RotatedBitmap bitmap;
    /**
     * A delivery that arrived before the view had a size; onLayout runs it once.
     */
    private Runnable pending;
    /**
     * A bitmask of LEFT, RIGHT, TOP and BOTTOM, or MOVE, or 0 when the touch started away from the
     * rectangle.
     */
    private int mode;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        shade.setColor(0x99000000);
        outline.setColor(0xFFFFFFFF);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the bitmap fitted into the view; before the first layout it waits for onLayout. The
     * crop rectangle starts as the largest one of the aspect, centred.
     */
    void deliverBitmap(RotatedBitmap rotated, boolean resetSupp)
    {
        bitmap = rotated;
        float bw = rotated.getWidth(), bh = rotated.getHeight();
        if (crop.isEmpty())
        {
            // Finds the largest rectangle of the aspect that fits the bitmap. For example,
            // 4000x3000 at aspect 0.5 gives cw = min(4000, 1500) = 1500 and ch = 3000.
            float cw = Math.min(bw, bh * aspect), ch = cw / aspect;
            crop.set((bw - cw) / 2, (bh - ch) / 2, (bw + cw) / 2, (bh + ch) / 2);
        }
        if (getWidth() <= 0)
        {
            pending = new DeliverBitmapRunnable(this, rotated, resetSupp);
            return;
        }
        // The smaller ratio keeps the whole bitmap visible, and the translate centres the leftover
        // margin.
        float s = Math.min(getWidth() / bw, getHeight() / bh);
        base.set(rotated.getMatrix());
        base.postScale(s, s);
        base.postTranslate((getWidth() - bw * s) / 2, (getHeight() - bh * s) / 2);
        // Relayouts pass false, so the user's zoom survives a size change.
        if (resetSupp)
            supp.reset();
        setImageBitmap(rotated.bitmap);
        update();
    }

    /**
     * Zooms to the given scale around (centerX, centerY), then shifts the image so the crop
     * rectangle is centred as far as the image edges allow.
     */
    void setScale(float scale, float centerX, float centerY)
    {
        // Makes the scale absolute: going from 1.5 to 3 posts a factor of 2 onto supp.
        float d = scale / getScale();
        supp.postScale(d, d, centerX, centerY);
        update();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        display.mapRect(image);
        RectF r = shown();
        supp.postTranslate(shift(getWidth() / 2f - r.centerX(), image.left, image.right, getWidth()),
                shift(getHeight() / 2f - r.centerY(), image.top, image.bottom, getHeight()));
        update();
    }

    private static float shift(float want, float start, float end, float view)
    {
        // When the image is no wider than the view, it is centred and want is ignored. For
        // example, an image at 300..700 in a 1080 view shifts by 340 - 300 = 40.
        if (end - start <= view)
            return (view - (end - start)) / 2 - start;
        // Otherwise want is clamped so the image still covers the view: the shift is at most
        // -start and at least view - end.
        return Math.max(view - end, Math.min(-start, want));
    }

    private float getScale()
    {
        float[] values = new float[9];
        supp.getValues(values);
        // supp only ever receives uniform scales and translations, so MSCALE_X is the zoom factor.
        return values[Matrix.MSCALE_X];
    }

    private void update()
    {
        display.set(base);
        display.postConcat(supp);
        setImageMatrix(display);
        invalidate();
    }

    /** The crop rectangle in view coordinates. */
    private RectF shown()
    {
        RectF r = new RectF(crop);
        display.mapRect(r);
        return r;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // The pending delivery is taken and cleared before running, so it runs once even when
        // layout repeats.
        Runnable r = pending;
        pending = null;
        if (r != null)
            r.run();
        else if (changed && bitmap != null)
            deliverBitmap(bitmap, false);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (bitmap == null)
            return;
        RectF r = shown();
        int w = getWidth(), h = getHeight();
        // Four rectangles shade everything outside the crop without overdrawing it: full-width
        // bands above and below, then the side pieces between them.
        canvas.drawRect(0, 0, w, r.top, shade);
        canvas.drawRect(0, r.bottom, w, h, shade);
        canvas.drawRect(0, r.top, r.left, r.bottom, shade);
        canvas.drawRect(r.right, r.top, w, r.bottom, shade);
        canvas.drawRect(r, outline);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false before there is a bitmap and a size lets touches pass through.
        if (bitmap == null || getWidth() <= 0)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mode = grabbed(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode != 0)
                    drag(x - lastX, y - lastY);
                break;
            case MotionEvent.ACTION_UP:
                if (mode != 0)
                    zoomToCrop();
                mode = 0;
                break;
        }
        // The last position is stored on every event, so the first MOVE measures from the DOWN
        // point.
        lastX = x;
        lastY = y;
        return true;
    }

    private int grabbed(float x, float y)
    {
        RectF r = shown();
        // A touch margin of 24 dp around each edge.
        float slop = 24 * getResources().getDisplayMetrics().density;
        boolean inX = x > r.left - slop && x < r.right + slop;
        boolean inY = y > r.top - slop && y < r.bottom + slop;
        int m = 0;
        // else-if picks one side per axis, so when both sides are within slop the left or top edge
        // wins.
        if (inY && Math.abs(x - r.left) < slop)
            m |= LEFT;
        else if (inY && Math.abs(x - r.right) < slop)
            m |= RIGHT;
        if (inX && Math.abs(y - r.top) < slop)
            m |= TOP;
        else if (inX && Math.abs(y - r.bottom) < slop)
            m |= BOTTOM;
        // A corner sets two bits; MOVE is used only when no edge is near and the point is inside.
        return m == 0 && r.contains(x, y) ? MOVE : m;
    }

    private void drag(float dx, float dy)
    {
        // View pixels to bitmap pixels.
        float k = crop.width() / shown().width();
        dx *= k;
        dy *= k;
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        if (mode == MOVE)
        {
            crop.offset(dx, dy);
        }
        else
        {
            // Growth in bitmap pixels: dragging the left edge left (dx < 0) grows the rectangle,
            // so the sign is flipped.
            float gx = (mode & LEFT) != 0 ? -dx : (mode & RIGHT) != 0 ? dx : 0;
            float gy = (mode & TOP) != 0 ? -dy : (mode & BOTTOM) != 0 ? dy : 0;
            float max = Math.min(bw, bh * aspect);
            // The larger pull wins, with vertical pull converted to width through the aspect. It
            // is doubled because both opposite sides move, so a RIGHT drag of 10 adds 20 to the
            // width.
            float w = crop.width() + 2 * (Math.abs(gx) >= Math.abs(gy * aspect) ? gx : gy * aspect);
            // The width stays between one eighth of the largest fitting width and that width, so
            // the rectangle always fits the bitmap.
            w = Math.max(max / 8, Math.min(max, w));
            // Insetting by half the change on each side keeps the centre and the aspect; negative
            // insets grow the rectangle.
            crop.inset((crop.width() - w) / 2, (crop.height() - w / aspect) / 2);
        }
        // Pushes the rectangle back inside the bitmap after a move or resize crossed an edge.
        crop.offset(crop.left < 0 ? -crop.left : crop.right > bw ? bw - crop.right : 0,
                crop.top < 0 ? -crop.top : crop.bottom > bh ? bh - crop.bottom : 0);
        invalidate();
    }

    private void zoomToCrop()
    {
        RectF r = shown();
        float scale = getScale();
        // The target makes the rectangle fill 60% of the view on its tighter axis, never less than
        // the fitted size. At scale 1, a rectangle spanning 30% of the width and 20% of the height
        // gives min(3.33, 5) * 0.6 = 2.
        float zoom = Math.max(1f, Math.min(getWidth() / r.width(), getHeight() / r.height()) * 0.6f * scale);
        // Changes under 10% of the target are not animated.
        if (Math.abs(zoom - scale) / zoom > 0.1f)
            handler.post(new AnimationRunnable(this, System.currentTimeMillis(), scale,
                    (zoom - scale) / 300f, r.centerX(), r.centerY()));
    }
}
