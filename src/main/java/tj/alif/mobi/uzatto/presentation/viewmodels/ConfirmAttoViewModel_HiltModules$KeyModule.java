/*
 * Returns the fully qualified class name of ConfirmAttoViewModel as a constant String key.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels;

public final class ConfirmAttoViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uzatto.presentation.viewmodels.ConfirmAttoViewModel";
  }
}
