/*
 * Serves the HistoryDetailViewModelImpl key string through a Factory. Both get() and the static
 * provide() return the key module's constant after a non-null check, and create() returns a single
 * shared instance.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryDetailViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryDetailViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryDetailViewModelImpl_HiltModules$KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create() first runs, and class initialisation
   * is thread-safe.
   */
  private static final class InstanceHolder {
    private static final HistoryDetailViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryDetailViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
