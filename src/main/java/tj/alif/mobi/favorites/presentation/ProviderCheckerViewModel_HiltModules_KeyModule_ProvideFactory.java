/*
 * Exposes the KeyModule's ProviderCheckerViewModel name as a Factory of String. Both get and the
 * static provide return that name after a non-null check.
 */
package tj.alif.mobi.favorites.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderCheckerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProviderCheckerViewModel_HiltModules$KeyModule.provide());
  }
}
