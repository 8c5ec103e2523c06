/*
 * Wraps the OfflineModeViewModelImpl key string in a Dagger Factory. get delegates to the static
 * provide, which null-checks it.
 */
package tj.alif.mobi.offlinemode.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineModeViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(OfflineModeViewModelImpl_HiltModules$KeyModule.provide());
  }
}
