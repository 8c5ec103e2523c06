/*
 * Declares a single method that receives a CardLimitsFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardLimitsFragment_GeneratedInjector {
  void injectCardLimitsFragment(CardLimitsFragment cardLimitsFragment);
}
