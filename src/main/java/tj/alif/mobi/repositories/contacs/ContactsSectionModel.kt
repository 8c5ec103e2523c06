/*
 * Pairs a header with a mutable contact list and flag.
 */
package tj.alif.mobi.repositories.contacs

data class ContactsSectionModel(
        val header: String,
        var listOfContacts: MutableList<ContactModel>,
        val isHeader: Boolean)
