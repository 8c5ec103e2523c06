/*
 * Declares one method that takes a CreateMyHouseBottomDialog so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite.myHouse;

public interface CreateMyHouseBottomDialog_GeneratedInjector {
  void injectCreateMyHouseBottomDialog(CreateMyHouseBottomDialog createMyHouseBottomDialog);
}
