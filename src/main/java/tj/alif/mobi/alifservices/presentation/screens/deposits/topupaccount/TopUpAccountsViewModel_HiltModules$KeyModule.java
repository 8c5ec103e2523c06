/*
 * Returns one fixed string, the package-qualified name of TopUpAccountsViewModel, which the
 * matching ProvideFactory reads through provide().
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount;

public final class TopUpAccountsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount.TopUpAccountsViewModel";
  }
}
