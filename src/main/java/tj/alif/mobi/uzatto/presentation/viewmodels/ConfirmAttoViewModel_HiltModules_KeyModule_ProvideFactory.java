/*
 * Hands out the ConfirmAttoViewModel key through Dagger's Factory. Its get defers to the static
 * provide, which rejects a null KeyModule value.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmAttoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmAttoViewModel_HiltModules$KeyModule.provide());
  }
}
