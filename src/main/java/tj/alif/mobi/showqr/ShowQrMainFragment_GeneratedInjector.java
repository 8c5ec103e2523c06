package tj.alif.mobi.showqr;

/**
 * Component entry point that fills the injected fields of ShowQrMainFragment.
 */
public interface ShowQrMainFragment_GeneratedInjector {
  /**
   * Injects the dependencies into a {@link ShowQrMainFragment}.
   */
  void injectShowQrMainFragment(ShowQrMainFragment showQrMainFragment);
}
