// Stand-in for cardslib's CardThumbnail (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.Bitmap;

/** A card's thumbnail, drawn from its custom source. */
public class CardThumbnail
{
    CustomSource source;

    public CardThumbnail(Context context)
    {
    }

    public void setCustomSource(CustomSource source)
    {
        this.source = source;
    }

    /** Supplies a thumbnail: getTag() its tag, getBitmap() its bitmap (may be null). */
    public interface CustomSource
    {
        String getTag();

        Bitmap getBitmap();
    }
}
