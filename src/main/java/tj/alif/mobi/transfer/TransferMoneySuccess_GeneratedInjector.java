/*
 * Declares the injection entry point that receives a TransferMoneySuccess instance.
 */
package tj.alif.mobi.transfer;

public interface TransferMoneySuccess_GeneratedInjector {
  void injectTransferMoneySuccess(TransferMoneySuccess transferMoneySuccess);
}
