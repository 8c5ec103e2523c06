/*
 * Supplies the view model's fully qualified class name as the string key for Hilt's view model
 * map.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.main;

public final class IdentificationMainScreenViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.tj.identification.presentation.screens.main.IdentificationMainScreenViewModel";
  }
}
