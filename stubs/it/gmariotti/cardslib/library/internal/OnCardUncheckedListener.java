// Stand-in for a cardslib card listener (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.internal;

/** Called when a card is unchecked. */
public interface OnCardUncheckedListener
{
    void onCardUnchecked(Card card);
}
