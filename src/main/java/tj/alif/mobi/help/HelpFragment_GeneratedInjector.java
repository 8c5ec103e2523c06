/*
 * Declares the one method that fills a HelpFragment's injected fields from a component.
 */
package tj.alif.mobi.help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
