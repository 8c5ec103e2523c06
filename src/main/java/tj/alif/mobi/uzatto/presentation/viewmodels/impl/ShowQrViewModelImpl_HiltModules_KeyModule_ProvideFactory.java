/*
 * Wraps the ShowQrViewModelImpl key string in a Dagger Factory; get delegates to the static
 * provide, which throws if the KeyModule value were null.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowQrViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShowQrViewModelImpl_HiltModules$KeyModule.provide());
  }
}
