/*
 * Returns the fully qualified name of the screens-package FavoritesViewModel as a key.
 */
package tj.alif.mobi.favorites.presentation.screens.favorite;

public final class FavoritesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.screens.favorite.FavoritesViewModel";
  }
}
