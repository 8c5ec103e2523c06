/*
 * Exposes the InternationalTransferInfoBlockViewModel key as a Dagger Factory of String. The
 * instance get() delegates to the static provide(), which returns the KeyModule string after a
 * non-null check.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternationalTransferInfoBlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InternationalTransferInfoBlockViewModel_HiltModules$KeyModule.provide());
  }
}
