/*
 * Supplies the fully qualified class name of TransferToCardViewModel as a string key.
 */
package tj.alif.mobi.transfer;

public final class TransferToCardViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.transfer.TransferToCardViewModel";
  }
}
