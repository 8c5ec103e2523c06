/*
 * Declares a single method that receives a ChangePinFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface ChangePinFragment_GeneratedInjector {
  void injectChangePinFragment(ChangePinFragment changePinFragment);
}
