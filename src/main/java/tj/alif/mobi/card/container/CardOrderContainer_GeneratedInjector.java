/*
 * Declares the one method that supplies dependencies to a CardOrderContainer.
 */
package tj.alif.mobi.card.container;

public interface CardOrderContainer_GeneratedInjector {
  void injectCardOrderContainer(CardOrderContainer cardOrderContainer);
}
