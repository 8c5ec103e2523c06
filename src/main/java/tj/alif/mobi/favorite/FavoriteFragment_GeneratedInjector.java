/*
 * Declares one method that takes a FavoriteFragment so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
