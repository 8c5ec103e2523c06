/*
 * Serves the CardActivateViewModel name string as a Dagger Factory. get() forwards to static
 * provide(), which null-checks the KeyModule constant through checkNotNullFromProvides.
 */
package tj.alif.mobi.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardActivateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardActivateViewModel_HiltModules$KeyModule.provide());
  }
}
