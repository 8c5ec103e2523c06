/*
 * Returns the full PrayTimeSettingViewModelImpl class name for use as a string key.
 */
package tj.alif.mobi.praytime.ui.viewmodel.impl;

public final class PrayTimeSettingViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.praytime.ui.viewmodel.impl.PrayTimeSettingViewModelImpl";
  }
}
