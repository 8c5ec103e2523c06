/*
 * Declares a single method that receives an AddCardFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface AddCardFragment_GeneratedInjector {
  void injectAddCardFragment(AddCardFragment addCardFragment);
}
