/*
 * Serves the TopPaymentViewModelImpl key as a Factory<String> and keeps no instance state, so get
 * and the static provide return the same null-checked constant.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopPaymentViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TopPaymentViewModelImpl_HiltModules$KeyModule.provide());
  }
}
