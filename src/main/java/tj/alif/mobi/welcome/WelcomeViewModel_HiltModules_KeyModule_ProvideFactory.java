/*
 * Wraps the WelcomeViewModel key string in a Dagger Factory; get calls the static provide, which
 * null-checks the KeyModule value.
 */
package tj.alif.mobi.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WelcomeViewModel_HiltModules$KeyModule.provide());
  }
}
