/*
 * Serves the HistoryViewModelImpl key string as a Factory. get() calls the static provide(), which
 * null-checks the key module's constant, and create() hands out one shared instance.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryViewModelImpl_HiltModules$KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create() call, so INSTANCE is built once,
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final HistoryViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
