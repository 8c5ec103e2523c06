/*
 * Declares one method that takes a SplashActivity, and Hilt_SplashActivity calls it to inject
 * itself.
 */
package tj.alif.mobi.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
