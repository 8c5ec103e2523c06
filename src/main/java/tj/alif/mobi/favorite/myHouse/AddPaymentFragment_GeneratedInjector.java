/*
 * Declares one method that takes an AddPaymentFragment so its dependencies can be set on it.
 */
package tj.alif.mobi.favorite.myHouse;

public interface AddPaymentFragment_GeneratedInjector {
  void injectAddPaymentFragment(AddPaymentFragment addPaymentFragment);
}
