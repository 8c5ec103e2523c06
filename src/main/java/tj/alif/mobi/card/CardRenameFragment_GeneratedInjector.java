/*
 * Declares a single method that receives a CardRenameFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardRenameFragment_GeneratedInjector {
  void injectCardRenameFragment(CardRenameFragment cardRenameFragment);
}
