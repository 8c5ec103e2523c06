/*
 * Supplies the fully qualified class name of TransferNoCardViewModel as a string key.
 */
package tj.alif.mobi.transfer;

public final class TransferNoCardViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.transfer.TransferNoCardViewModel";
  }
}
