/*
 * Declares the one method that fills an AnalyticsFragment's injected fields from a component.
 */
package tj.alif.mobi.history;

public interface AnalyticsFragment_GeneratedInjector {
  void injectAnalyticsFragment(AnalyticsFragment analyticsFragment);
}
