/*
 * Declares the one method an implementing component calls to inject dependencies into a
 * HistoryReceiptFragment.
 */
package tj.alif.mobi.feature.history.presentation.screens;

public interface HistoryReceiptFragment_GeneratedInjector {
  void injectHistoryReceiptFragment(HistoryReceiptFragment historyReceiptFragment);
}
