/*
 * Declares one method taking a ContactsFragment, which an implementing component injects into.
 */
package tj.alif.mobi.contacts;

public interface ContactsFragment_GeneratedInjector {
    void injectContactsFragment(ContactsFragment fragment);
}
