package com.selvolor.theme.nevio.core.wallpaper.crop;

final class AnimationRunnable implements Runnable {

    final CropImageView cropper;
    final float durationMs = 300;
    final long startTime;
    final float startValue;
    final float speed;
    final float targetX;
    final float targetScale;

    AnimationRunnable(CropImageView cropper, long startTime,
                      float startValue, float speed, float targetX, float targetScale) {
        this.cropper = cropper;
        this.startTime = startTime;
        this.startValue = startValue;
        this.speed = speed;
        this.targetX = targetX;
        this.targetScale = targetScale;
    }

    @Override
    public final void run() {
        // Elapsed time is clamped to 300 ms, so the last frame lands exactly on startValue + 300 *
        // speed, e.g. 1 + 300 * 0.001 = 1.3.
        float elapsed = Math.min(
                durationMs, System.currentTimeMillis() - startTime);
        float value = startValue + (elapsed * speed);
        cropper.setScale(value, targetX, targetScale);
        // Reposts itself until the duration is reached, so the clamped final frame is always
        // applied before it stops.
        if (elapsed < durationMs) {
            cropper.handler.post(this);
        }
    }
}
