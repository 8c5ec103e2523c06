/*
 * Dagger Factory for the RakhmatViewModel key: get delegates to provide, which throws
 * NullPointerException if the KeyModule value were null.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RakhmatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RakhmatViewModel_HiltModules$KeyModule.provide());
  }
}
