package tj.alif.mobi.showqr.presentation.qr;

/**
 * Provides the ViewModel's fully qualified class name as its key.
 */
public final class QrViewModel_HiltModules$KeyModule {
  /**
   * Must equal QrViewModel's current package and name; update it on rename.
   */
  public static String provide() {
    return "tj.alif.mobi.showqr.presentation.qr.QrViewModel";
  }
}
