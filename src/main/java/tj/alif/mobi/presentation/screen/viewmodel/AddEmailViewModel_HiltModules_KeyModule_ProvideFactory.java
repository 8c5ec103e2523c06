/*
 * Exposes the AddEmailViewModel key string as a Dagger Factory, where get forwards to the static
 * provide.
 */
package tj.alif.mobi.presentation.screen.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Fails with an exception if the key module gives null, and otherwise returns its string.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEmailViewModel_HiltModules$KeyModule.provide());
  }
}
