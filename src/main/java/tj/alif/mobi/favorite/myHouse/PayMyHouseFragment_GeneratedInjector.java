/*
 * Declares one method that takes a PayMyHouseFragment so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite.myHouse;

public interface PayMyHouseFragment_GeneratedInjector {
  void injectPayMyHouseFragment(PayMyHouseFragment payMyHouseFragment);
}
