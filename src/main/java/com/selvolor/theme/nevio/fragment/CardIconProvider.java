package com.selvolor.theme.nevio.fragment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Supplies the thumbnail key and bitmap for a card from its packageName, which is read on each
 * call, not captured at construction.
 */
final class CardIconProvider implements it.gmariotti.cardslib.library.internal.CardThumbnail.CustomSource {
    final IconRequestCard card;

    CardIconProvider(IconRequestCard card) {
        this.card = card;
    }

    // Package name of the card's app
    @Override
    public final String getTag() {
        return card.packageName;
    }

    // Icon of the card's app as a bitmap
    @Override
    public final Bitmap getBitmap() {
        Bitmap iconBitmap = null;
        PackageManager pm = card.mContext.getPackageManager();
        try {
            Drawable icon = pm.getApplicationIcon(card.packageName);
            // A bitmap drawable is used directly. Any other drawable is rendered at its intrinsic
            // size, or at one pixel where it reports none (-1).
            if (icon instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) icon).getBitmap();
            } else {
                iconBitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(iconBitmap);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Package not installed: no icon
        }

        // Null when the package is not installed.
        return iconBitmap;
    }
}
