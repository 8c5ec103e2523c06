/*
 * Declares the one method that fills a JivoChatContainerFragment's injected fields from a
 * component.
 */
package tj.alif.mobi.help;

public interface JivoChatContainerFragment_GeneratedInjector {
  void injectJivoChatContainerFragment(JivoChatContainerFragment jivoChatContainerFragment);
}
