/*
 * Exposes the CardDetailsViewModel key string through a Dagger Factory; get and provide return the
 * same value.
 */
package tj.alif.mobi.cards.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws rather than passing on a null key.
    return Preconditions.checkNotNullFromProvides(CardDetailsViewModel_HiltModules$KeyModule.provide());
  }
}
