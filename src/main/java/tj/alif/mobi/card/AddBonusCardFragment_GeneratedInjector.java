/*
 * Declares a single method that receives an AddBonusCardFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface AddBonusCardFragment_GeneratedInjector {
  void injectAddBonusCardFragment(AddBonusCardFragment addBonusCardFragment);
}
