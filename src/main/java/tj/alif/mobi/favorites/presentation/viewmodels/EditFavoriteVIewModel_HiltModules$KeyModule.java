/*
 * Returns the fully qualified EditFavoriteVIewModel class name as a string key.
 */
package tj.alif.mobi.favorites.presentation.viewmodels;

public final class EditFavoriteVIewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.viewmodels.EditFavoriteVIewModel";
  }
}
