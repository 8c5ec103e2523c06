/*
 * Exposes the key module's constant string as a Dagger Factory, where get delegates to provide,
 * which rejects a null result.
 */
package tj.alif.mobi.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LimitsViewModel_HiltModules$KeyModule.provide());
  }
}
