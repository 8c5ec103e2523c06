/*
 * Wraps the key module as a Dagger factory. Both get and the static provide return the class-name
 * key after a not-null check on the provided value.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentificationMainScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IdentificationMainScreenViewModel_HiltModules$KeyModule.provide());
  }
}
