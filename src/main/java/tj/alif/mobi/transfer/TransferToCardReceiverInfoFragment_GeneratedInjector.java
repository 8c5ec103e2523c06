/*
 * Declares the injection entry point that receives a TransferToCardReceiverInfoFragment instance.
 */
package tj.alif.mobi.transfer;

public interface TransferToCardReceiverInfoFragment_GeneratedInjector {
  void injectTransferToCardReceiverInfoFragment(
      TransferToCardReceiverInfoFragment transferToCardReceiverInfoFragment);
}
