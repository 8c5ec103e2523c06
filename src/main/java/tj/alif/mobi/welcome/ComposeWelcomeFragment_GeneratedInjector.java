/*
 * Interface with one method that receives a ComposeWelcomeFragment for injection.
 */
package tj.alif.mobi.welcome;

public interface ComposeWelcomeFragment_GeneratedInjector {
  void injectComposeWelcomeFragment(ComposeWelcomeFragment composeWelcomeFragment);
}
