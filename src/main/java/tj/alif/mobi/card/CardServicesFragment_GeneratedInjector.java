/*
 * Declares a single method that receives a CardServicesFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardServicesFragment_GeneratedInjector {
  void injectCardServicesFragment(CardServicesFragment cardServicesFragment);
}
