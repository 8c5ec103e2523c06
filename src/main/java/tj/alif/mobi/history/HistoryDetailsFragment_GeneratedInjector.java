/*
 * Declares the one method that fills a HistoryDetailsFragment's injected fields from a component.
 */
package tj.alif.mobi.history;

public interface HistoryDetailsFragment_GeneratedInjector {
  void injectHistoryDetailsFragment(HistoryDetailsFragment historyDetailsFragment);
}
