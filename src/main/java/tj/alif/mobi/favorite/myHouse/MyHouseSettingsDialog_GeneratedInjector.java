/*
 * Declares one method that takes a MyHouseSettingsDialog so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite.myHouse;

public interface MyHouseSettingsDialog_GeneratedInjector {
  void injectMyHouseSettingsDialog(MyHouseSettingsDialog myHouseSettingsDialog);
}
