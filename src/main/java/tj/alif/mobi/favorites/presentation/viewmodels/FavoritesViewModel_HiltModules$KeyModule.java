/*
 * Returns the fully qualified name of the viewmodels-package FavoritesViewModel as a key.
 */
package tj.alif.mobi.favorites.presentation.viewmodels;

public final class FavoritesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.viewmodels.FavoritesViewModel";
  }
}
