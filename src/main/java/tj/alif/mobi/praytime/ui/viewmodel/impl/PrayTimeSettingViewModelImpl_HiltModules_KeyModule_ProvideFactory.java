/*
 * Exposes the PrayTimeSettingViewModelImpl key string as a Dagger Factory, where get just forwards
 * to the static provide.
 */
package tj.alif.mobi.praytime.ui.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrayTimeSettingViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Throws if the key module returns null and otherwise passes the string through.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrayTimeSettingViewModelImpl_HiltModules$KeyModule.provide());
  }
}
