/*
 * Returns the full AddEmailViewModel class name as a string key.
 */
package tj.alif.mobi.presentation.screen.viewmodel;

public final class AddEmailViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.presentation.screen.viewmodel.AddEmailViewModel";
  }
}
