package com.selvolor.theme.nevio.core.wallpaper.crop;

/**
 * Wraps one deliverBitmap call so it can be posted and run later; the resetSupp flag passes
 * through unchanged.
 */
final class DeliverBitmapRunnable implements Runnable {

    final RotatedBitmap bitmap;
    final boolean resetSupp;
    final CropImageView cropper;

    DeliverBitmapRunnable(CropImageView cropper, RotatedBitmap bitmap,
                          boolean resetSupp) {
        this.cropper = cropper;
        this.bitmap = bitmap;
        this.resetSupp = resetSupp;
    }

    @Override
    public final void run() {
        this.cropper.deliverBitmap(this.bitmap, this.resetSupp);
    }
}
