/*
 * Exposes the RequisiteAccountFirstViewModel key string as a Factory. get defers to the static
 * provide, which takes KeyModule's constant and checks it with checkNotNullFromProvides so that
 * null is refused.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequisiteAccountFirstViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequisiteAccountFirstViewModel_HiltModules$KeyModule.provide());
  }
}
