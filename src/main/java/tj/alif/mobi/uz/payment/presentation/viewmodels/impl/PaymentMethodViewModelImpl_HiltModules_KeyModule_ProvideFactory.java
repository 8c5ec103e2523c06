/*
 * Wraps the key module's class name in a Dagger factory; get() delegates to the static provide(),
 * which checks the value.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws rather than return a null key from the module.
    return Preconditions.checkNotNullFromProvides(PaymentMethodViewModelImpl_HiltModules$KeyModule.provide());
  }
}
