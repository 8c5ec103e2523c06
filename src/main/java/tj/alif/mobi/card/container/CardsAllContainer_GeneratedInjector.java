/*
 * Declares the one method that supplies dependencies to a CardsAllContainer.
 */
package tj.alif.mobi.card.container;

public interface CardsAllContainer_GeneratedInjector {
  void injectCardsAllContainer(CardsAllContainer cardsAllContainer);
}
