/*
 * Declares one void method that takes the UnblockDeviceDialogFragment to inject.
 */
package tj.alif.mobi.registration;

public interface UnblockDeviceDialogFragment_GeneratedInjector {
  void injectUnblockDeviceDialogFragment(UnblockDeviceDialogFragment unblockDeviceDialogFragment);
}
