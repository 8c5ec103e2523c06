/*
 * Declares the one method that fills a HistoryDetailBottomSheetFragment's injected fields from a
 * component.
 */
package tj.alif.mobi.history.compose;

public interface HistoryDetailBottomSheetFragment_GeneratedInjector {
  void injectHistoryDetailBottomSheetFragment(
      HistoryDetailBottomSheetFragment historyDetailBottomSheetFragment);
}
