/*
 * Serves the TopUpAccountsViewModel name string as a Dagger Factory. get() forwards to static
 * provide(), which reads the KeyModule constant and fails on null through
 * checkNotNullFromProvides.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TopUpAccountsViewModel_HiltModules$KeyModule.provide());
  }
}
