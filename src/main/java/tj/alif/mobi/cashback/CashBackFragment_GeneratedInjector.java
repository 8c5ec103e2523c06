/*
 * Declares one method that receives a CashBackFragment for injection.
 */
package tj.alif.mobi.cashback;

public interface CashBackFragment_GeneratedInjector {
  void injectCashBackFragment(CashBackFragment cashBackFragment);

}
