// Stand-in for a cardslib card listener (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.a;

/** Called when a card is unchecked. */
public interface d
{
    void a(a_2 card);
}
