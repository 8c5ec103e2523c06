/*
 * Declares the one method that injects dependencies into a given TopUpWithTerminalFragment.
 */
package tj.alif.mobi.topup;

public interface TopUpWithTerminalFragment_GeneratedInjector {
  void injectTopUpWithTerminalFragment(TopUpWithTerminalFragment topUpWithTerminalFragment);
}
