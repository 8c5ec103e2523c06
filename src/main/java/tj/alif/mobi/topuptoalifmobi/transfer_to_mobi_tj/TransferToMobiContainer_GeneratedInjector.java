/*
 * Declares the injection entry point that receives a TransferToMobiContainer instance.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj;

public interface TransferToMobiContainer_GeneratedInjector {
  void injectTransferToMobiContainer(TransferToMobiContainer transferToMobiContainer);
}
