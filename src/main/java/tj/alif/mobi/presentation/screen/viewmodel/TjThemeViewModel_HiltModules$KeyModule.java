/*
 * Returns the full TjThemeViewModel class name as a string key.
 */
package tj.alif.mobi.presentation.screen.viewmodel;

public final class TjThemeViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.presentation.screen.viewmodel.TjThemeViewModel";
  }
}
