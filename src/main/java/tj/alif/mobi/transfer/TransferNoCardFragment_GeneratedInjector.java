/*
 * Declares the injection entry point that receives a TransferNoCardFragment instance.
 */
package tj.alif.mobi.transfer;

public interface TransferNoCardFragment_GeneratedInjector {
  void injectTransferNoCardFragment(TransferNoCardFragment transferNoCardFragment);
}
