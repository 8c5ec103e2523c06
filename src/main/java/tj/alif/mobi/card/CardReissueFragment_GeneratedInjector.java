/*
 * Declares a single method that receives a CardReissueFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardReissueFragment_GeneratedInjector {
  void injectCardReissueFragment(CardReissueFragment cardReissueFragment);
}
