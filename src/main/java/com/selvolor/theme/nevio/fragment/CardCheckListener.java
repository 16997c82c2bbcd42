package com.selvolor.theme.nevio.fragment;

/**
 * Sets the selection flag of the request at the card's p() index.
 */
final class CardCheckListener implements it.gmariotti.cardslib.library.a.e {

    CardCheckListener(IconRequestCard owner) {
        this.owner = owner;
    }

    final IconRequestCard owner;

    @Override
    public final void a(it.gmariotti.cardslib.library.a.a_2 card) {
        owner.fragment.iconRequests.get(card.p()).selected = true;
    }

}
