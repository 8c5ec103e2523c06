/*
 * Exposes the AutoDetectNumberViewModel key string as a Dagger Factory of String. Both get() and
 * the static provide() return the KeyModule value after a non-null check.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.autoDetect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoDetectNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the KeyModule ever yields null.
    return Preconditions.checkNotNullFromProvides(AutoDetectNumberViewModel_HiltModules$KeyModule.provide());
  }
}
