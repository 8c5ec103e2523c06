package tj.alif.mobi.topup;

/**
 * Provides the ViewModel's fully qualified class name as its key.
 */
public final class TopUpCategoryViewModel_HiltModules$KeyModule {
  /**
   * Must equal TopUpCategoryViewModel's current package and name; update it on rename.
   */
  public static String provide() {
    return "tj.alif.mobi.topup.TopUpCategoryViewModel";
  }
}
