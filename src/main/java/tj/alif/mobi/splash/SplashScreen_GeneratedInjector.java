/*
 * Declares the one method that injects dependencies into a given SplashScreen.
 */
package tj.alif.mobi.splash;

public interface SplashScreen_GeneratedInjector {
  void injectSplashScreen(SplashScreen splashScreen);
}
