/*
 * Wraps TopUpWithAlifCashierViewModel_HiltModules$KeyModule's key string in a Dagger Factory. get
 * calls the static provide, which passes the key through Preconditions.checkNotNullFromProvides to
 * reject null.
 */
package tj.alif.mobi.topup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpWithAlifCashierViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TopUpWithAlifCashierViewModel_HiltModules$KeyModule.provide());
  }
}
