/*
 * Declares one void method that takes the SignUpCountriesFragment to inject.
 */
package tj.alif.mobi.registration;

public interface SignUpCountriesFragment_GeneratedInjector {
  void injectSignUpCountriesFragment(SignUpCountriesFragment signUpCountriesFragment);
}
