package tj.alif.mobi.settings;

/**
 * Component entry point that fills the injected fields of ChangeRegionFragment.
 */
public interface ChangeRegionFragment_GeneratedInjector {
  /**
   * Injects the dependencies into a {@link ChangeRegionFragment}.
   */
  void injectChangeRegionFragment(ChangeRegionFragment changeRegionFragment);
}
