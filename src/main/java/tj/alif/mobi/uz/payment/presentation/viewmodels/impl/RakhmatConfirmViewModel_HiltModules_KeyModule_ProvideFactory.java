/*
 * Exposes the RakhmatConfirmViewModel key String as a Dagger Factory. Its get calls the static
 * provide, which passes the KeyModule value through checkNotNullFromProvides before returning it.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RakhmatConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RakhmatConfirmViewModel_HiltModules$KeyModule.provide());
  }
}
