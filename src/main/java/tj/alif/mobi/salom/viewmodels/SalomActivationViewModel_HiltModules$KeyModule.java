/*
 * Returns the fully qualified SalomActivationViewModel class name as a string key.
 */
package tj.alif.mobi.salom.viewmodels;

public final class SalomActivationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.salom.viewmodels.SalomActivationViewModel";
  }
}
