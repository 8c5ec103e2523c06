/*
 * Exposes that class-name key as a Dagger Factory of String. get() delegates to the static
 * provide(), which passes the literal through Dagger's non-null check.
 */
package tj.alif.mobi.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferToCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransferToCardViewModel_HiltModules$KeyModule.provide());
  }
}
