/*
 * Wraps the PaymentMethodFilterViewModelImpl key string in a Factory. get() delegates to the
 * static provide(), which null-checks the key module's constant, and create() always gives back
 * the same stateless instance.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodFilterViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentMethodFilterViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentMethodFilterViewModelImpl_HiltModules$KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily on the first create() call, with thread safety coming from JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodFilterViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodFilterViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
