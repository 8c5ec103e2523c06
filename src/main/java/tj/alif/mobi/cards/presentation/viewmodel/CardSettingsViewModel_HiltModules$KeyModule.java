/*
 * Returns the fully qualified CardSettingsViewModel class name as a string key.
 */
package tj.alif.mobi.cards.presentation.viewmodel;

public final class CardSettingsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.cards.presentation.viewmodel.CardSettingsViewModel";
  }
}
