/*
 * Returns one fixed string, the package-qualified name of DepositStatusViewModel, which the
 * matching ProvideFactory reads through provide().
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus;

public final class DepositStatusViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel";
  }
}
