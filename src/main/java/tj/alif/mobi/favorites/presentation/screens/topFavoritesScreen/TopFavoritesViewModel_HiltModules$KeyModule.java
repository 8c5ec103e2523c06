/*
 * Returns the fully qualified TopFavoritesViewModel class name as a fixed string key for lookup.
 */
package tj.alif.mobi.favorites.presentation.screens.topFavoritesScreen;

public final class TopFavoritesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.screens.topFavoritesScreen.TopFavoritesViewModel";
  }
}
