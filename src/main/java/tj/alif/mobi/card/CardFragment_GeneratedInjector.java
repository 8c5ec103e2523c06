/*
 * Declares a single method that receives a CardFragment so that its dependencies can be injected.
 */
package tj.alif.mobi.card;

public interface CardFragment_GeneratedInjector {
  void injectCardFragment(CardFragment cardFragment);
}
