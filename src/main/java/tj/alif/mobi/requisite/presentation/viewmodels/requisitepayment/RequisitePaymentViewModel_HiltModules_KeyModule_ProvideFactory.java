/*
 * Dagger factory that supplies the view model's class-name key as a String; get delegates to
 * provide, which rejects null.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitepayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequisitePaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequisitePaymentViewModel_HiltModules$KeyModule.provide());
  }
}
