/*
 * Returns the fully qualified MyHouseViewModel class name as a fixed string key.
 */
package tj.alif.mobi.favorite.myHouse;

public final class MyHouseViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorite.myHouse.MyHouseViewModel";
  }
}
