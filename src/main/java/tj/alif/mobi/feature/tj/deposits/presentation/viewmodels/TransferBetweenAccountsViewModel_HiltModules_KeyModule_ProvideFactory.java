/*
 * Exposes the TransferBetweenAccountsViewModel key string as a Dagger Factory; get and the static
 * provide both return it after a non-null check.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferBetweenAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransferBetweenAccountsViewModel_HiltModules$KeyModule.provide());
  }
}
