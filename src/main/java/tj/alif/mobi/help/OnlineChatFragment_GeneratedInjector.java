/*
 * Declares one method that takes an OnlineChatFragment for member injection.
 */
package tj.alif.mobi.help;

public interface OnlineChatFragment_GeneratedInjector {
  void injectOnlineChatFragment(OnlineChatFragment onlineChatFragment);
}
