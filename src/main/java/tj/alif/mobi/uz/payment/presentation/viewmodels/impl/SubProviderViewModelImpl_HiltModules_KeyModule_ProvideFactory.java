/*
 * Provides the SubProviderViewModelImpl key String through Dagger's Factory interface, and each
 * get call reruns the static provide, which null-checks the constant.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubProviderViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubProviderViewModelImpl_HiltModules$KeyModule.provide());
  }
}
