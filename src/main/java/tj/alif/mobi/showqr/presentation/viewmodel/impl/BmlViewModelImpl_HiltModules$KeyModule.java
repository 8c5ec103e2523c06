package tj.alif.mobi.showqr.presentation.viewmodel.impl;

/**
 * Provides the ViewModel's fully qualified class name as its key.
 */
public final class BmlViewModelImpl_HiltModules$KeyModule {
  /**
   * Must equal BmlViewModelImpl's current package and name; update it on rename.
   */
  public static String provide() {
    return "tj.alif.mobi.showqr.presentation.viewmodel.impl.BmlViewModelImpl";
  }
}
