/*
 * Wraps the payment method view model key as a Dagger Factory, where both get and the static
 * provide read the key module and reject a null result.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.paymentmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentMethodViewModel_HiltModules$KeyModule.provide());
  }
}
