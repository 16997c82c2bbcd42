/*
 * A card for one app in the icon request list. It holds the app's label, package name and status
 * text, and shows the app's icon through a thumbnail whose custom source is CardIconProvider. Each
 * card starts out checked, with check and uncheck listeners that receive this card.
 */
package com.selvolor.theme.nevio.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvolor.theme.nevio.R;

public final class IconRequestCard extends it.gmariotti.cardslib.library.internal.Card {

    protected TextView titleView;
    protected String label;
    protected String packageName;
    protected String status;
    final IconRequestFragment fragment;

    public IconRequestCard(IconRequestFragment fragment, Context context) {
        this(fragment, context, (byte) 0);
    }

    private IconRequestCard(IconRequestFragment fragment, Context context, byte reserved) {
        super(context);
        this.fragment = fragment;

        setupCard();
    }

    /**
     * The constructor calls this, and IconRequestFragment calls it again once packageName is
     * filled. CardIconProvider reads packageName from this card each time it is asked, not when it
     * is created.
     */
    final void setupCard() {
        // Create thumbnail that loads the app icon
        it.gmariotti.cardslib.library.internal.CardThumbnail thumb = new it.gmariotti.cardslib.library.internal.CardThumbnail(
                mContext);
        thumb.setCustomSource(new CardIconProvider(this));

        //Add thumbnail to a card
        addCardThumbnail(thumb);

        mChecked = true;
        setOnCardUncheckedListener(new CardUncheckListener(this));
        setOnCardCheckedListener(new CardCheckListener(this));
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        // If the inner layout has no title view, the label is simply not shown.
        titleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_title);
        if (titleView != null) {
            titleView.setText(this.label);
        }
    }
}
