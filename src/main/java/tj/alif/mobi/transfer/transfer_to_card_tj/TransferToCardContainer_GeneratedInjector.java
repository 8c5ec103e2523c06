/*
 * Declares the single method through which Hilt injects dependencies into a
 * TransferToCardContainer.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj;

public interface TransferToCardContainer_GeneratedInjector {
  void injectTransferToCardContainer(TransferToCardContainer transferToCardContainer);
}
