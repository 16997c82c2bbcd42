package com.selvolor.theme.nevio.fragment;

/**
 * Clears the selection flag of the request whose index matches the card's getId() value.
 */
final class CardUncheckListener implements it.gmariotti.cardslib.library.internal.OnCardUncheckedListener {
    /**
     * init the listener with the outer object
     */
    CardUncheckListener(IconRequestCard owner) {
        this.owner = owner;
    }

    final IconRequestCard owner;

    @Override
    public final void onCardUnchecked(it.gmariotti.cardslib.library.internal.Card card) {
        // Assumes getId() is a valid index into iconRequests; otherwise get throws.
        owner.fragment.iconRequests.get(card.getId()).selected = false;
    }

}
