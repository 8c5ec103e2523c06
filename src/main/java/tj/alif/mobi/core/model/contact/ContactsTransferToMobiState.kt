/*
 * Bundles the contact list with loading and empty flags as one immutable state value, and copy()
 * produces updated states.
 */
package tj.alif.mobi.core.model.contact

data class ContactsTransferToMobiState(
    val contactsMobi: List<ContactModelData> = emptyList(),
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false
) {
    /**
     * Compares the same three properties as generated data-class equality, with the list compared
     * by content. A rebuilt state with equal contents therefore counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactsTransferToMobiState) return false

        if (contactsMobi != other.contactsMobi) return false
        if (isLoading != other.isLoading) return false
        if (isEmpty != other.isEmpty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contactsMobi.hashCode()
        result = 31 * result + (if (isLoading) 1 else 0)
        result = 31 * result + (if (isEmpty) 1 else 0)
        return result
    }
}
