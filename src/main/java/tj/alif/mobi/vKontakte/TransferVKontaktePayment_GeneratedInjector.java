/*
 * Interface with one method that receives a TransferVKontaktePayment for injection.
 */
package tj.alif.mobi.vKontakte;

public interface TransferVKontaktePayment_GeneratedInjector {
  void injectTransferVKontaktePayment(TransferVKontaktePayment transferVKontaktePayment);
}
