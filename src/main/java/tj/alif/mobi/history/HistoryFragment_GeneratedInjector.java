/*
 * Declares the one method that fills a HistoryFragment's injected fields from a component.
 */
package tj.alif.mobi.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
