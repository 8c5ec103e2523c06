/*
 * Serves the CreditsPayViewModel name string as a Dagger Factory. get() forwards to static
 * provide(), which reads the KeyModule constant and uses checkNotNullFromProvides so that a null
 * fails at once.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditsPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreditsPayViewModel_HiltModules$KeyModule.provide());
  }
}
