/*
 * Declares one void method that takes the PinErrorFragment to inject.
 */
package tj.alif.mobi.registration;

public interface PinErrorFragment_GeneratedInjector {
  void injectPinErrorFragment(PinErrorFragment pinErrorFragment);
}
