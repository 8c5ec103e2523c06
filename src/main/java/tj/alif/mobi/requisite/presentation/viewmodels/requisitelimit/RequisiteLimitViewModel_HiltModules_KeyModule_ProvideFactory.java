/*
 * Dagger factory that supplies the view model's class-name key as a String; get delegates to
 * provide, which rejects null.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitelimit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequisiteLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequisiteLimitViewModel_HiltModules$KeyModule.provide());
  }
}
