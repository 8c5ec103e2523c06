/*
 * Declares one method that takes a PayAllMyHouseFragment so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite.myHouse;

public interface PayAllMyHouseFragment_GeneratedInjector {
  void injectPayAllMyHouseFragment(PayAllMyHouseFragment payAllMyHouseFragment);
}
