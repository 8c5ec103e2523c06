package tj.alif.mobi.settings;

/**
 * Component entry point that fills the injected fields of SettingsFragment.
 */
public interface SettingsFragment_GeneratedInjector {
  /**
   * Injects the dependencies into a {@link SettingsFragment}.
   */
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
