package tj.alif.mobi.showqr;

/**
 * Component entry point that fills the injected fields of MyQrUzFragment.
 */
public interface MyQrUzFragment_GeneratedInjector {
  /**
   * Injects the dependencies into a {@link MyQrUzFragment}.
   */
  void injectMyQrUzFragment(MyQrUzFragment myQrUzFragment);
}
