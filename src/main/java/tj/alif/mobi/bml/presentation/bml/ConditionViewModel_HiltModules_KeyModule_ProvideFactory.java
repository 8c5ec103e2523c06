/*
 * Serves the ConditionViewModel name string as a Dagger Factory. get() forwards to static
 * provide(), which checks the KeyModule constant for null with checkNotNullFromProvides.
 */
package tj.alif.mobi.bml.presentation.bml;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConditionViewModel_HiltModules$KeyModule.provide());
  }
}
