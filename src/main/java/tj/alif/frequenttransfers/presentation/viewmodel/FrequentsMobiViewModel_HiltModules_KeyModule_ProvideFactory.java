/*
 * Exposes the FrequentsMobiViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return the same value, null-checked from the key module.
 */
package tj.alif.frequenttransfers.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrequentsMobiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FrequentsMobiViewModel_HiltModules$KeyModule.provide());
  }
}
