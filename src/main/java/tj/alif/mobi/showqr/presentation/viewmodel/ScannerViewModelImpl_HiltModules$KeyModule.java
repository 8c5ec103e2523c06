package tj.alif.mobi.showqr.presentation.viewmodel;

/**
 * Provides the ViewModel's fully qualified class name as its key.
 */
public final class ScannerViewModelImpl_HiltModules$KeyModule {
  /**
   * Must equal ScannerViewModelImpl's current package and name; update it on rename.
   */
  public static String provide() {
    return "tj.alif.mobi.showqr.presentation.viewmodel.ScannerViewModelImpl";
  }
}
