/*
 * Declares one method that takes a FavoritesFragment so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
