/*
 * Gives the view model's fully qualified class name as a constant string key.
 */
package tj.alif.mobi.ui.tranche;

public final class TrancheViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.ui.tranche.TrancheViewModel";
  }
}
