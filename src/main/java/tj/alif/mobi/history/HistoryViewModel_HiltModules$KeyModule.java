/*
 * Returns the HistoryViewModel class name as a fixed string key.
 */
package tj.alif.mobi.history;

public final class HistoryViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.history.HistoryViewModel";
  }
}
