/*
 * Pairs a bitmap with a rotation in degrees and reports its size and transform as displayed after
 * that rotation.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

final class RotatedBitmap {

    Bitmap bitmap;
    int rotation;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Only whole turns are removed: 450 becomes 90, and -90 stays -90.
        this.rotation = rotation % 360;
    }

    /**
     * Moves the bitmap's centre to the origin, rotates it, then moves it to the centre of the
     * rotated bounds. For example, a 200x100 bitmap at 90 is shifted by (-100,-50), rotated, then
     * shifted by (50,100).
     */
    public final Matrix getMatrix() {
        Matrix matrix = new Matrix();
        if (this.bitmap != null && this.rotation != 0) {
            matrix.preTranslate(-(this.bitmap.getWidth() / 2),
                    -(this.bitmap.getHeight() / 2));
            matrix.postRotate(this.rotation);
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        }
        return matrix;
    }

    /**
     * True for 90 and 270 and their negatives, where width and height swap.
     */
    private boolean isQuarterTurn() {
        return (this.rotation / 90) % 2 != 0;
    }

    public final int getHeight() {
        return this.bitmap == null ? 0 : isQuarterTurn() ? this.bitmap.getWidth() : this.bitmap.getHeight();
    }

    public final int getWidth() {
        return this.bitmap == null ? 0 : isQuarterTurn() ? this.bitmap.getHeight() : this.bitmap.getWidth();
    }

    public final void recycle() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }
}
