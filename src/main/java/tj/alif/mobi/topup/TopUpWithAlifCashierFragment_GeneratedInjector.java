/*
 * Declares the one method that injects dependencies into a given TopUpWithAlifCashierFragment.
 */
package tj.alif.mobi.topup;

public interface TopUpWithAlifCashierFragment_GeneratedInjector {
  void injectTopUpWithAlifCashierFragment(TopUpWithAlifCashierFragment topUpWithAlifCashierFragment);
}
