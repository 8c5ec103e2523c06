/*
 * Interface with one method that receives a TransferVKontakteConfirm for injection.
 */
package tj.alif.mobi.vKontakte;

public interface TransferVKontakteConfirm_GeneratedInjector {
  void injectTransferVKontakteConfirm(TransferVKontakteConfirm transferVKontakteConfirm);
}
