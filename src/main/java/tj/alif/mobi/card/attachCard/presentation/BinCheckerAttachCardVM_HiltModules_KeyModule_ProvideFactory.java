/*
 * Wraps the BinCheckerAttachCardVM key string in a Dagger Factory; get and the static provide
 * return the same value.
 */
package tj.alif.mobi.card.attachCard.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BinCheckerAttachCardVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module yields null.
    return Preconditions.checkNotNullFromProvides(BinCheckerAttachCardVM_HiltModules$KeyModule.provide());
  }
}
