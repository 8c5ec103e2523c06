/*
 * Declares one void method that takes the SMSCodeFragment to inject.
 */
package tj.alif.mobi.registration;

public interface SMSCodeFragment_GeneratedInjector {
  void injectSMSCodeFragment(SMSCodeFragment sMSCodeFragment);
}
