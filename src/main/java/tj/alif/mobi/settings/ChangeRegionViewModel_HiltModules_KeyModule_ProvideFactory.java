/*
 * Exposes the KeyModule's constant key through get and a static provide, each passing it through a
 * not-null check first.
 */
package tj.alif.mobi.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeRegionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeRegionViewModel_HiltModules$KeyModule.provide());
  }
}
