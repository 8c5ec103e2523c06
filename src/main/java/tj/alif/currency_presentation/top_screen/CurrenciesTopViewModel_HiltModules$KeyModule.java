/*
 * Returns the fully qualified CurrenciesTopViewModel class name, used as a string key.
 */
package tj.alif.currency_presentation.top_screen;

public final class CurrenciesTopViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.currency_presentation.top_screen.CurrenciesTopViewModel";
  }
}
