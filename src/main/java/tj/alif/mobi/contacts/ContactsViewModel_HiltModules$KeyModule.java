/*
 * Supplies a fixed string key naming the ContactsViewModel class.
 */
package tj.alif.mobi.contacts;

public final class ContactsViewModel_HiltModules$KeyModule {
    /**
     * Returns the fully qualified class name as a constant key.
     */
    public static String provide() {
        return "tj.alif.mobi.contacts.ContactsViewModel";
    }
}
