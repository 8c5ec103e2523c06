/*
 * Returns the fully qualified TopUpOneAccountViewModel class name as a fixed string key.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels;

public final class TopUpOneAccountViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel";
  }
}
