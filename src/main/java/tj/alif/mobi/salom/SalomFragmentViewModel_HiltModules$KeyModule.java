/*
 * Returns the fully qualified SalomFragmentViewModel class name as a fixed string key.
 */
package tj.alif.mobi.salom;

@SuppressWarnings("rawtypes")
public final class SalomFragmentViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.salom.SalomFragmentViewModel";
  }
}
