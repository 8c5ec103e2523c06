/*
 * Declares the injection entry point that receives a TransferInternationalCardFragment instance.
 */
package tj.alif.mobi.transfer;

public interface TransferInternationalCardFragment_GeneratedInjector {
  void injectTransferInternationalCardFragment(TransferInternationalCardFragment transferInternationalCardFragment);
}
