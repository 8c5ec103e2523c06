/*
 * Declares one method that receives a CashBackContentFragment for injection.
 */
package tj.alif.mobi.cashback;

public interface CashBackContentFragment_GeneratedInjector {
  void injectCashBackContentFragment(CashBackContentFragment cashBackContentFragment);
}
