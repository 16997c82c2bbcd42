package com.selvolor.theme.nevio.fragment;

/**
 * Sets the selection flag of the request at the card's getId() index.
 */
final class CardCheckListener implements it.gmariotti.cardslib.library.internal.OnCardCheckedListener {

    CardCheckListener(IconRequestCard owner) {
        this.owner = owner;
    }

    final IconRequestCard owner;

    @Override
    public final void onCardChecked(it.gmariotti.cardslib.library.internal.Card card) {
        owner.fragment.iconRequests.get(card.getId()).selected = true;
    }

}
