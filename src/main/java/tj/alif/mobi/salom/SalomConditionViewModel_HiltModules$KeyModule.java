/*
 * Returns the fully qualified SalomConditionViewModel class name as a fixed string key.
 */
package tj.alif.mobi.salom;

@SuppressWarnings("rawtypes")
public final class SalomConditionViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.salom.SalomConditionViewModel";
  }
}
