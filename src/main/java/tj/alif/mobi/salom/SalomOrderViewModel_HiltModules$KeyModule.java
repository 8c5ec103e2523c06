/*
 * Returns the fully qualified SalomOrderViewModel class name as a fixed string key.
 */
package tj.alif.mobi.salom;

@SuppressWarnings("rawtypes")
public final class SalomOrderViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.salom.SalomOrderViewModel";
  }
}
