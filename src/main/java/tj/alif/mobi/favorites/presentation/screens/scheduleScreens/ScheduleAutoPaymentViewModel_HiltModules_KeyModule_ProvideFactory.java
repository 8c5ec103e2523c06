/*
 * Exposes the KeyModule's ScheduleAutoPaymentViewModel name as a Factory of String. Both get and
 * the static provide return that name after a non-null check.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleAutoPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleAutoPaymentViewModel_HiltModules$KeyModule.provide());
  }
}
