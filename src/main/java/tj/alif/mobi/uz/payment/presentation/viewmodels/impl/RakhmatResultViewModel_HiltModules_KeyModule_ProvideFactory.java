/*
 * Wraps the RakhmatResultViewModel key in a Dagger Factory, and both get and the static provide
 * return it after a non-null check.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RakhmatResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RakhmatResultViewModel_HiltModules$KeyModule.provide());
  }
}
