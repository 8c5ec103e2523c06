/*
 * Interface with one method that receives a WelcomeFragment for injection.
 */
package tj.alif.mobi.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
