package com.selvolor.theme.nevio.core.wallpaper.crop;

/**
 * Wraps one deliverBitmap call so it can be posted and run later; the final flag passes through
 * unchanged.
 */
final class DeliverBitmapRunnable implements Runnable {

    final RotatedBitmap bitmap;
    final boolean isFinal;
    final CropImageView cropper;

    DeliverBitmapRunnable(CropImageView cropper, RotatedBitmap bitmap,
                          boolean isFinal) {
        this.cropper = cropper;
        this.bitmap = bitmap;
        this.isFinal = isFinal;
    }

    @Override
    public final void run() {
        this.cropper.deliverBitmap(this.bitmap, this.isFinal);
    }
}
