/*
 * Dagger factory exposing the view model's name key; get() delegates to the static provide(),
 * which checks the result.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentConditionViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws rather than return a null key from the module.
    return Preconditions.checkNotNullFromProvides(PaymentConditionViewModelImpl_HiltModules$KeyModule.provide());
  }
}
