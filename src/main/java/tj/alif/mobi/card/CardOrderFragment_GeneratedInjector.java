/*
 * Declares a single method that receives a CardOrderFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardOrderFragment_GeneratedInjector {
  void injectCardOrderFragment(CardOrderFragment cardOrderFragment);
}
