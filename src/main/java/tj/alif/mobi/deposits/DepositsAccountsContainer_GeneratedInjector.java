/*
 * Declares one method that takes a DepositsAccountsContainer so its dependencies can be set on it.
 */
package tj.alif.mobi.deposits;

public interface DepositsAccountsContainer_GeneratedInjector {
  void injectDepositsAccountsContainer(DepositsAccountsContainer depositsAccountsContainer);
}
