package tj.alif.mobi.showqr.presentation.viewmodel.impl;

/**
 * Provides the ViewModel's fully qualified class name as its key.
 */
public final class ConditionViewModelImpl_HiltModules$KeyModule {
  /**
   * Must equal ConditionViewModelImpl's current package and name; update it on rename.
   */
  public static String provide() {
    return "tj.alif.mobi.showqr.presentation.viewmodel.impl.ConditionViewModelImpl";
  }
}
