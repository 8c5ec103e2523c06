/*
 * Declares the method that injects dependencies into a MyIdFragment.
 */
package tj.alif.mobi.feature.uz.myid.presentation.ui.screens;

public interface MyIdFragment_GeneratedInjector {
  void injectMyIdFragment(MyIdFragment myIdFragment);
}
