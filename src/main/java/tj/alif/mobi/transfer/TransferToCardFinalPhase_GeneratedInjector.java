/*
 * Declares the injection entry point that receives a TransferToCardFinalPhase instance.
 */
package tj.alif.mobi.transfer;

public interface TransferToCardFinalPhase_GeneratedInjector {
  void injectTransferToCardFinalPhase(TransferToCardFinalPhase transferToCardFinalPhase);
}
