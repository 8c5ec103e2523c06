/*
 * Declares a single method that receives an AddInternationalCardFragment so that its dependencies
 * can be injected.
 */
package tj.alif.mobi.card;

public interface AddInternationalCardFragment_GeneratedInjector {
  void injectAddInternationalCardFragment(AddInternationalCardFragment addInternationalCardFragment);
}
