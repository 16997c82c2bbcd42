// Stand-in for cardslib's CardThumbnail.CustomSource (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.a;

import android.graphics.Bitmap;

/** Supplies a thumbnail: a() its tag, b() its bitmap (may be null). */
public interface q
{
    String a();

    Bitmap b();
}
