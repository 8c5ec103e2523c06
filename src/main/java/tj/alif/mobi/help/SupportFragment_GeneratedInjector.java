/*
 * Declares the one method that fills a SupportFragment's injected fields from a component.
 */
package tj.alif.mobi.help;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
