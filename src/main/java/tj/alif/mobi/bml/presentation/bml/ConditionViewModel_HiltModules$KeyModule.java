/*
 * Returns one fixed string, the package-qualified name of ConditionViewModel, read by its
 * ProvideFactory.
 */
package tj.alif.mobi.bml.presentation.bml;

public final class ConditionViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.bml.presentation.bml.ConditionViewModel";
  }
}
