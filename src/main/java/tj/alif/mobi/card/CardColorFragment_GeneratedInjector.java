/*
 * Declares a single method that receives a CardColorFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardColorFragment_GeneratedInjector {
  void injectCardColorFragment(CardColorFragment cardColorFragment);
}
