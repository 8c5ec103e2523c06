/*
 * Exposes that key as a Dagger Factory, with get delegating to the static provide, so both return
 * the same string.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashBackDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Fails with an exception if the key module returns null, which its constant literal never
    // does.
    return Preconditions.checkNotNullFromProvides(CashBackDetailViewModel_HiltModules$KeyModule.provide());
  }
}
