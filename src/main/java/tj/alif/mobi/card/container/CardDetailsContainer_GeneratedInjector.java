/*
 * Declares the one method that supplies dependencies to a CardDetailsContainer.
 */
package tj.alif.mobi.card.container;

public interface CardDetailsContainer_GeneratedInjector {
  void injectCardDetailsContainer(CardDetailsContainer cardDetailsContainer);
}
