/*
 * Serves the ReceiptViewModelImpl key string through a Factory. Both get() and the static
 * provide() return the key module's constant after a non-null check, and create() returns a single
 * shared instance.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiptViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReceiptViewModelImpl_HiltModules$KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first runs, so exactly one instance exists.
   */
  private static final class InstanceHolder {
    private static final ReceiptViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
