/*
 * Returns the fully qualified name of WelcomeViewModel as a string.
 */
package tj.alif.mobi.welcome;

public final class WelcomeViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.welcome.WelcomeViewModel";
  }
}
