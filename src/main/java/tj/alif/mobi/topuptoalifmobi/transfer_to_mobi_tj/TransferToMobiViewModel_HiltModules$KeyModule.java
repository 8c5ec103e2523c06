/*
 * Supplies the fully qualified class name of TransferToMobiViewModel as a string key.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj;

public final class TransferToMobiViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.TransferToMobiViewModel";
  }
}
