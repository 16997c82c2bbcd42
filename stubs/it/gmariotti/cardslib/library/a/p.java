// Stand-in for cardslib's CardThumbnail (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.a;

import android.content.Context;

/** A card's thumbnail, drawn from its custom source. */
public class p
{
    q source;

    public p(Context context)
    {
    }

    public void a(q source)
    {
        this.source = source;
    }
}
