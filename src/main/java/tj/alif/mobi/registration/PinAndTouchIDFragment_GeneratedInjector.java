/*
 * Declares one void method that takes the PinAndTouchIDFragment to inject.
 */
package tj.alif.mobi.registration;

public interface PinAndTouchIDFragment_GeneratedInjector {
  void injectPinAndTouchIDFragment(PinAndTouchIDFragment pinAndTouchIDFragment);
}
