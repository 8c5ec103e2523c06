/*
 * Declares one method that takes an AddFavoriteFragment so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite;

public interface AddFavoriteFragment_GeneratedInjector {
  void injectAddFavoriteFragment(AddFavoriteFragment addFavoriteFragment);
}
