/*
 * Serves the MainViewModel name string as a Dagger Factory. get() forwards to static provide(),
 * which checks the KeyModule constant for null with checkNotNullFromProvides.
 */
package tj.alif.mobi.bml.presentation.bml;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModel_HiltModules$KeyModule.provide());
  }
}
