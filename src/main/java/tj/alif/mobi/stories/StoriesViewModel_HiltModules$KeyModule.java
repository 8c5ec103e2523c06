package tj.alif.mobi.stories;

/**
 * Provides the ViewModel's fully qualified class name as its key.
 */
public final class StoriesViewModel_HiltModules$KeyModule {
  /**
   * Must equal StoriesViewModel's current package and name; update it on rename.
   */
  public static String provide() {
    return "tj.alif.mobi.stories.StoriesViewModel";
  }
}
