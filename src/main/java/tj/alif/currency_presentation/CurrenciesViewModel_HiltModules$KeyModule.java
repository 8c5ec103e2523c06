/*
 * Returns the fully qualified CurrenciesViewModel class name, used as a string key.
 */
package tj.alif.currency_presentation;

public final class CurrenciesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.currency_presentation.CurrenciesViewModel";
  }
}
