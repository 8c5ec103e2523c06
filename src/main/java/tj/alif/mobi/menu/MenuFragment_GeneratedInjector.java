/*
 * Declares one method that takes a MenuFragment for member injection.
 */
package tj.alif.mobi.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
