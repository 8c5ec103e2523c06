/*
 * Supplies a fixed key string naming the SettingsViewModel class.
 */
package tj.alif.mobi.settings;

public final class SettingsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.settings.SettingsViewModel";
  }
}
