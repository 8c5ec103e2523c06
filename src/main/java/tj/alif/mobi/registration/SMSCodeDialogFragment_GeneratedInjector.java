/*
 * Declares one void method that takes the SMSCodeDialogFragment to inject.
 */
package tj.alif.mobi.registration;

public interface SMSCodeDialogFragment_GeneratedInjector {
  void injectSMSCodeDialogFragment(SMSCodeDialogFragment sMSCodeDialogFragment);
}
