/*
 * Returns one constant string, the fully qualified name of the limits view model class.
 */
package tj.alif.mobi.presentation.viewmodel;

public final class LimitsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.presentation.viewmodel.LimitsViewModel";
  }
}
