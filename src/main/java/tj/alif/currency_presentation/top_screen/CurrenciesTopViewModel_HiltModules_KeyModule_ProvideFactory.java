/*
 * Exposes the CurrenciesTopViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return the same value, null-checked from the key module.
 */
package tj.alif.currency_presentation.top_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrenciesTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CurrenciesTopViewModel_HiltModules$KeyModule.provide());
  }
}
