/*
 * Declares a single method that receives a CardActivateFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardActivateFragment_GeneratedInjector {
  void injectCardActivateFragment(CardActivateFragment cardActivateFragment);
}
