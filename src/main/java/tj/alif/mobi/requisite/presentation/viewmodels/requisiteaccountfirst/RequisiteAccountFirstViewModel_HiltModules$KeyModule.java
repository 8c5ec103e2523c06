/*
 * Returns the RequisiteAccountFirstViewModel fully qualified class name, including its
 * requisiteaccountfirst package, as a string key.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst;

public final class RequisiteAccountFirstViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstViewModel";
  }
}
