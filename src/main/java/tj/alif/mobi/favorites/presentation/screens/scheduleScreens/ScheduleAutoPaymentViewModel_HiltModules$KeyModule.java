/*
 * Returns the fully qualified ScheduleAutoPaymentViewModel class name as a fixed string key for
 * lookup.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens;

public final class ScheduleAutoPaymentViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.screens.scheduleScreens.ScheduleAutoPaymentViewModel";
  }
}
