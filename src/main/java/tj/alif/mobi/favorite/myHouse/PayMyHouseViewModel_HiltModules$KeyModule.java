/*
 * Returns the fully qualified PayMyHouseViewModel class name as a fixed string key.
 */
package tj.alif.mobi.favorite.myHouse;

public final class PayMyHouseViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.favorite.myHouse.PayMyHouseViewModel";
  }
}
