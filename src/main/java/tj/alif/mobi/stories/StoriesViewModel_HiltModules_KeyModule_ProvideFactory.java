/*
 * Exposes StoriesViewModel_HiltModules$KeyModule's key string as a Dagger Factory. get delegates
 * to provide, which rejects null via Preconditions.checkNotNullFromProvides.
 */
package tj.alif.mobi.stories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoriesViewModel_HiltModules$KeyModule.provide());
  }
}
