/*
 * Declares the injection entry point that receives a TransferPaymentMethod instance.
 */
package tj.alif.mobi.transfer;

public interface TransferPaymentMethod_GeneratedInjector {
  void injectTransferPaymentMethod(TransferPaymentMethod transferPaymentMethod);
}
