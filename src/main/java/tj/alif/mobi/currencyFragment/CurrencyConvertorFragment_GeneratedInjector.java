/*
 * Declares the single method that supplies a CurrencyConvertorFragment with its injected
 * dependencies.
 */
package tj.alif.mobi.currencyFragment;

public interface CurrencyConvertorFragment_GeneratedInjector {
  void injectCurrencyConvertorFragment(
      CurrencyConvertorFragment currencyConvertorFragment);
}
