/*
 * Declares the one method that fills a MonitoringFragment's injected fields from a component.
 */
package tj.alif.mobi.history.monitoring;

public interface MonitoringFragment_GeneratedInjector {
  void injectMonitoringFragment(MonitoringFragment monitoringFragment);
}
