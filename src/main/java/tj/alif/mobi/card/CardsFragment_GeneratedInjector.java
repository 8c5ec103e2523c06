/*
 * Declares a single method that receives a CardsFragment so that its dependencies can be injected.
 */
package tj.alif.mobi.card;

public interface CardsFragment_GeneratedInjector {
  void injectCardsFragment(CardsFragment cardsFragment);
}
