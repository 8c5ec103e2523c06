/*
 * Sets contactRepository on a TransferInternationalCardViewModel that has already been
 * constructed, by writing the field directly rather than through the constructor.
 */
package tj.alif.mobi.transfer;

import tj.alif.mobi.repositories.contacts.ContactRepository;

public final class TransferInternationalCardViewModel_MembersInjector {
  public static void injectContactRepository(TransferInternationalCardViewModel instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
