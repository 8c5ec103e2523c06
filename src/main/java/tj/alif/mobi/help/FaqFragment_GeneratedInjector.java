/*
 * Declares the one method that fills a FaqFragment's injected fields from a component.
 */
package tj.alif.mobi.help;

public interface FaqFragment_GeneratedInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}
