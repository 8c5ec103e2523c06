/*
 * Groups contacts under a header string, with a flag for header rows. Equality compares the
 * header, the flag and the contact list element by element.
 */
package tj.alif.mobi.core.model.contact

class ContactsSectionModel(
    val header: String,
    var listOfContacts: List<ContactModel>,
    val isHeader: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactsSectionModel) return false
        return header == other.header &&
            listOfContacts == other.listOfContacts &&
            isHeader == other.isHeader
    }

    /**
     * Mixes the fields with factor 31 in the same order as equals. Reassigning listOfContacts
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + listOfContacts.hashCode()
        result = 31 * result + (if (isHeader) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ContactsSectionModel(header=$header, listOfContacts=$listOfContacts, isHeader=$isHeader)"
}
