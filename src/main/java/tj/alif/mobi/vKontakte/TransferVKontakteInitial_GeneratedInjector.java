/*
 * Interface with one method that receives a TransferVKontakteInitial for injection.
 */
package tj.alif.mobi.vKontakte;

public interface TransferVKontakteInitial_GeneratedInjector {
  void injectTransferVKontakteInitial(TransferVKontakteInitial transferVKontakteInitial);
}
