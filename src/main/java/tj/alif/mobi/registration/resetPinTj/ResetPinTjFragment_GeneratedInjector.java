/*
 * Declares a single method taking a ResetPinTjFragment, the hook through which that fragment gets
 * injected.
 */
package tj.alif.mobi.registration.resetPinTj;

public interface ResetPinTjFragment_GeneratedInjector {
  void injectResetPinTjFragment(ResetPinTjFragment resetPinTjFragment);
}
