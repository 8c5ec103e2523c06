/*
 * Returns the fully qualified SalomActivationViewModel class name as a fixed string key.
 */
package tj.alif.mobi.salom;

@SuppressWarnings("rawtypes")
public final class SalomActivationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.salom.SalomActivationViewModel";
  }
}
