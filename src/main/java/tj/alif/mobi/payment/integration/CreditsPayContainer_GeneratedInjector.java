/*
 * Declares the single method that injects members into a CreditsPayContainer.
 */
package tj.alif.mobi.payment.integration;

public interface CreditsPayContainer_GeneratedInjector {
  void injectCreditsPayContainer(CreditsPayContainer creditsPayContainer);
}
