/*
 * Declares one method that takes a MyHouseFragment so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite.myHouse;

public interface MyHouseFragment_GeneratedInjector {
  void injectMyHouseFragment(MyHouseFragment myHouseFragment);
}
