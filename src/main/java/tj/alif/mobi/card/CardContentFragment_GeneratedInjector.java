/*
 * Declares a single method that receives a CardContentFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardContentFragment_GeneratedInjector {
  void injectCardContentFragment(CardContentFragment cardContentFragment);
}
