/*
 * Declares a single method that receives a CardDetailsFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardDetailsFragment_GeneratedInjector {
  void injectCardDetailsFragment(CardDetailsFragment cardDetailsFragment);
}
