/*
 * Declares one void method that takes the PhoneNumberFragment to inject.
 */
package tj.alif.mobi.registration;

public interface PhoneNumberFragment_GeneratedInjector {
  void injectPhoneNumberFragment(PhoneNumberFragment phoneNumberFragment);
}
