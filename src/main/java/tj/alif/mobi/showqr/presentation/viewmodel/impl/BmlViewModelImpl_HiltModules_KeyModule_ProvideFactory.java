/*
 * Wraps BmlViewModelImpl_HiltModules$KeyModule's key string in a Dagger Factory. get calls the
 * static provide, which passes the key through Preconditions.checkNotNullFromProvides to reject
 * null.
 */
package tj.alif.mobi.showqr.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BmlViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BmlViewModelImpl_HiltModules$KeyModule.provide());
  }
}
