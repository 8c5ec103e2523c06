/*
 * Supplies the fully qualified class name of TopUpToAlifMobiViewModel as a string key.
 */
package tj.alif.mobi.topuptoalifmobi;

public final class TopUpToAlifMobiViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel";
  }
}
