/*
 * Exposes the CashOutViewModel key string through Dagger's Factory interface, where get defers to
 * the static provide.
 */
package tj.alif.mobi.cashout.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Dagger's check throws if KeyModule.provide returns null, so a non-null key always comes out.
    return Preconditions.checkNotNullFromProvides(CashOutViewModel_HiltModules$KeyModule.provide());
  }
}
