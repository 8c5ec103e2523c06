/*
 * Provider that hands out the DepositViewModel key string on every get(), routed through a static
 * helper that rejects null.
 */
package tj.alif.mobi.deposit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DepositViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null result would throw NullPointerException rather than being handed to callers.
    return Preconditions.checkNotNullFromProvides(DepositViewModel_HiltModules$KeyModule.provide());
  }
}
