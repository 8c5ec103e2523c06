/*
 * Returns the fully qualified BinCheckerAttachCardVM class name as a string key.
 */
package tj.alif.mobi.card.attachCard.presentation;

public final class BinCheckerAttachCardVM_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.card.attachCard.presentation.BinCheckerAttachCardVM";
  }
}
