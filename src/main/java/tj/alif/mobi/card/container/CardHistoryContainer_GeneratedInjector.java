/*
 * Declares the one method that supplies dependencies to a CardHistoryContainer.
 */
package tj.alif.mobi.card.container;

public interface CardHistoryContainer_GeneratedInjector {
  void injectCardHistoryContainer(CardHistoryContainer cardHistoryContainer);
}
