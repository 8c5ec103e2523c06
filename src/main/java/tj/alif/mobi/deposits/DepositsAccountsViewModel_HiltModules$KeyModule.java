/*
 * Returns the fully qualified DepositsAccountsViewModel class name as a fixed string key.
 */
package tj.alif.mobi.deposits;

public final class DepositsAccountsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.deposits.DepositsAccountsViewModel";
  }
}
