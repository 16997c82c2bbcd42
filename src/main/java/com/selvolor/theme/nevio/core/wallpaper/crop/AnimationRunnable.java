/*
 * Animates a crop view's scale linearly from a starting value over at most 300 ms, keeping a fixed
 * centre point. Each run sets the scale for one frame and, until the time is up, posts itself
 * again to the view's handler to draw the next frame.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

final class AnimationRunnable implements Runnable {

    final CropImageView cropper;
    final float durationMs = 300;
    final long startTime;
    final float startScale;
    /**
     * Scale change per millisecond of elapsed time; a negative value shrinks the image.
     */
    final float speed;
    final float centerX;
    final float centerY;

    AnimationRunnable(CropImageView cropper, long startTime,
                      float startScale, float speed, float centerX, float centerY) {
        this.cropper = cropper;
        this.startTime = startTime;
        this.startScale = startScale;
        this.speed = speed;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run() {
        // Elapsed time is clamped to 300 ms, so the last frame lands exactly on startScale + 300 *
        // speed, e.g. 1 + 300 * 0.001 = 1.3.
        float elapsed = Math.min(
                durationMs, System.currentTimeMillis() - startTime);
        float value = startScale + (elapsed * speed);
        cropper.setScale(value, centerX, centerY);
        if (elapsed < durationMs) {
            cropper.handler.post(this);
        }
    }
}
