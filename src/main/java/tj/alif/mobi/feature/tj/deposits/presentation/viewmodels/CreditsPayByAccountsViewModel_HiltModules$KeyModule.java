/*
 * Returns the fully qualified CreditsPayByAccountsViewModel class name as a fixed string key.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels;

public final class CreditsPayByAccountsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.CreditsPayByAccountsViewModel";
  }
}
