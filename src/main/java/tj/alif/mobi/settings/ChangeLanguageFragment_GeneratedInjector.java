package tj.alif.mobi.settings;

/**
 * Component entry point that fills the injected fields of ChangeLanguageFragment.
 */
public interface ChangeLanguageFragment_GeneratedInjector {
  /**
   * Injects the dependencies into a {@link ChangeLanguageFragment}.
   */
  void injectChangeLanguageFragment(ChangeLanguageFragment changeLanguageFragment);
}
