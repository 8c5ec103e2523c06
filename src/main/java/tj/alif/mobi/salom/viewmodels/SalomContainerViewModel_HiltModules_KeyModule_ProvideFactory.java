/*
 * Serves the SalomContainerViewModel class-name string to Dagger; get delegates to the static
 * provide, which throws if the key module ever returns null.
 */
package tj.alif.mobi.salom.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalomContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SalomContainerViewModel_HiltModules$KeyModule.provide());
  }
}
