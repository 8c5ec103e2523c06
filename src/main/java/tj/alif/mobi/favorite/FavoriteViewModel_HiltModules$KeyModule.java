/*
 * Returns the fully qualified FavoriteViewModel class name as a fixed string key.
 */
package tj.alif.mobi.favorite;

public final class FavoriteViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorite.FavoriteViewModel";
  }
}
