/*
 * Declares the injection entry point that receives a TransferToCardInitialPhase instance.
 */
package tj.alif.mobi.transfer;

public interface TransferToCardInitialPhase_GeneratedInjector {
  void injectTransferToCardInitialPhase(TransferToCardInitialPhase transferToCardInitialPhase);
}
