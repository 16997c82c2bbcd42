// Stand-in for cardslib's Card (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A checkable card. i is its checked state; f shows it with its thumbnail, the app's inner layout
 * "icon_request_card_inner" (handed to setupInnerViewElements(ViewGroup, View)) and a check box.
 */
public class Card
{
    public Context mContext;
    public boolean mChecked;
    String id;
    CardThumbnail thumbnail;
    private OnCardUncheckedListener uncheck;
    private OnCardCheckedListener check;

    public Card(Context context)
    {
        mContext = context;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /** The card's id as a number. */
    public int getId()
    {
        // Parsed here, so a null or non-numeric id throws; cardslib returns the id string.
        return Integer.parseInt(id);
    }

    public void addCardThumbnail(CardThumbnail thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public void setOnCardUncheckedListener(OnCardUncheckedListener listener)
    {
        uncheck = listener;
    }

    public void setOnCardCheckedListener(OnCardCheckedListener listener)
    {
        check = listener;
    }

    /** Fills the inner view; parent holds it. */
    public void setupInnerViewElements(ViewGroup parent, View view)
    {
    }

    void setChecked(boolean checked)
    {
        mChecked = checked;
        if (checked && check != null)
            check.onCardChecked(this);
        else if (!checked && uncheck != null)
            uncheck.onCardUnchecked(this);
    }
}
