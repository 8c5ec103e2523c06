/*
 * Exposes the key module's view-model name string as a Provider, through both instance and static
 * calls.
 */
package tj.alif.mobi.card;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the key module returns null.
    return Preconditions.checkNotNullFromProvides(CardOrderViewModel_HiltModules$KeyModule.provide());
  }
}
