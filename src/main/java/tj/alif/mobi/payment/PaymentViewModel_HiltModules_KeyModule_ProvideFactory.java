/*
 * Serves the PaymentViewModel key string as a Dagger Factory, and get delegates to provide.
 */
package tj.alif.mobi.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Passes the key module's value through a non-null check.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentViewModel_HiltModules$KeyModule.provide());
  }
}
