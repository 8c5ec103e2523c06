/*
 * Exposes TopUpCategoryViewModel_HiltModules$KeyModule's key string as a Dagger Factory. get
 * delegates to the static provide, which rejects a null key through
 * Preconditions.checkNotNullFromProvides.
 */
package tj.alif.mobi.topup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TopUpCategoryViewModel_HiltModules$KeyModule.provide());
  }
}
