/*
 * Exposes that key as a Dagger Factory, with get delegating to the static provide, so both return
 * the same string.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VSPSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Fails with an exception if the key module returns null, which its constant literal never
    // does.
    return Preconditions.checkNotNullFromProvides(VSPSViewModel_HiltModules$KeyModule.provide());
  }
}
