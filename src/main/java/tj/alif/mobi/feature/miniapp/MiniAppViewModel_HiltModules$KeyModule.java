package tj.alif.mobi.feature.miniapp;

/**
 * Declares the key value that identifies MiniAppViewModel.
 */
public final class MiniAppViewModel_HiltModules$KeyModule {
  /**
   * Key is the view model's fully qualified name; keep it matching after moves or renames.
   */
  public static String provide() {
    return "tj.alif.mobi.feature.miniapp.MiniAppViewModel";
  }
}
