// Stand-in for cardslib's CardListView (it.gmariotti.cardslib.library.view), written for this project.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView of cards. */
public class CardListView extends ListView
{
    public CardListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Shows the cards through the wrapping (animating) adapter. */
    public void setExternalAdapter(com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter external, it.gmariotti.cardslib.library.internal.CardArrayAdapter cards)
    {
        // cards is ignored here; cardslib links that adapter to this list.
        setAdapter(external);
    }
}
