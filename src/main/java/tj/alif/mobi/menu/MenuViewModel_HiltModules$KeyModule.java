/*
 * Returns the fully qualified MenuViewModel class name as a fixed string key.
 */
package tj.alif.mobi.menu;

@SuppressWarnings("rawtypes")
public final class MenuViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.menu.MenuViewModel";
  }
}
