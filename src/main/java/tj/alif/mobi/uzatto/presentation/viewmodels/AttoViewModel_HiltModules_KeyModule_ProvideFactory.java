/*
 * Factory for the AttoViewModel key: get forwards to provide, which null-checks the KeyModule
 * constant and returns it.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AttoViewModel_HiltModules$KeyModule.provide());
  }
}
