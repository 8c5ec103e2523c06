/*
 * Returns the PaidMonitoringViewModel class name as a fixed string key for that view model.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels;

public final class PaidMonitoringViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.uz.history.presentation.viewmodels.PaidMonitoringViewModel";
  }
}
