/*
 * Returns the fully qualified AddToFavoriteViewModel class name as a fixed string key.
 */
package tj.alif.mobi.favorites.presentation.screens.addToFavorite;

public final class AddToFavoriteViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorites.presentation.screens.addToFavorite.AddToFavoriteViewModel";
  }
}
