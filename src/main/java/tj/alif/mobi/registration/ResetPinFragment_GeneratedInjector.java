/*
 * Declares one void method that takes the ResetPinFragment to inject.
 */
package tj.alif.mobi.registration;

public interface ResetPinFragment_GeneratedInjector {
  void injectResetPinFragment(ResetPinFragment resetPinFragment);
}
