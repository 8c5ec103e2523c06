/*
 * Declares the injection entry point that receives a TransferInternationalCardPayment instance.
 */
package tj.alif.mobi.transfer;

public interface TransferInternationalCardPayment_GeneratedInjector {
  void injectTransferInternationalCardPayment(TransferInternationalCardPayment transferInternationalCardPayment);
}
