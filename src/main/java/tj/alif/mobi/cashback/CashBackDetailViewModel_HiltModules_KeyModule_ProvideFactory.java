/*
 * Exposes the CashBackDetailViewModel key string through Dagger's Factory interface, where get
 * defers to the static provide.
 */
package tj.alif.mobi.cashback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashBackDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Dagger's check throws if KeyModule.provide returns null, so a non-null key always comes out.
    return Preconditions.checkNotNullFromProvides(CashBackDetailViewModel_HiltModules$KeyModule.provide());
  }
}
