package com.selvolor.theme.nevio.fragment;

/**
 * Clears the selection flag of the request whose index matches the card's p() value.
 */
final class CardUncheckListener implements it.gmariotti.cardslib.library.a.d {
    /**
     * init the listener with the outer object
     */
    CardUncheckListener(IconRequestCard owner) {
        this.owner = owner;
    }

    final IconRequestCard owner;

    @Override
    public final void a(it.gmariotti.cardslib.library.a.a_2 card) {
        // Assumes p() is a valid index into iconRequests; otherwise get throws.
        owner.fragment.iconRequests.get(card.p()).selected = false;
    }

}
