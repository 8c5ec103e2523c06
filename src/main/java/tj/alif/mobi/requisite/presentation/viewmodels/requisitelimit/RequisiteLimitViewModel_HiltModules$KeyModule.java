package tj.alif.mobi.requisite.presentation.viewmodels.requisitelimit;

/**
 * Provides the fully qualified name of the view model, used by Hilt as its map key.
 */
public final class RequisiteLimitViewModel_HiltModules$KeyModule {
  /**
   * Keep this literal equal to the view model's qualified class name after any rename.
   */
  public static String provide() {
    return "tj.alif.mobi.requisite.presentation.viewmodels.requisitelimit.RequisiteLimitViewModel";
  }
}
