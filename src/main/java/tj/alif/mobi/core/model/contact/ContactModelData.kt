/*
 * Holds a read-only contact with an optional Compose colour and checks it against a search query.
 * Equality, hashing and text form are written by hand over all eleven constructor values, private
 * ones included, so two entries are equal only when every field agrees.
 */
package tj.alif.mobi.core.model.contact

import androidx.compose.ui.graphics.Color

class ContactModelData(
    private val id: Int? = null,
    val name: String? = null,
    val thumbUrl: String? = null,
    val isWallet: Boolean = false,
    val phone: String? = null,
    val firstChar: String = "",
    private val isFavorite: Boolean = false,
    val initialName: String = "",
    private val walletCountryId: Int = 0,
    val color: Color? = null,
    val supportVisa: Boolean = false
) {
    /**
     * Matches when the query appears anywhere in the name or the phone, ignoring case. A null name
     * or phone counts as empty, and an empty query matches every contact. Example: "ann" matches
     * name "Anna", and "93" matches phone "+992931234567".
     */
    fun doesMatchSearchQuery(query: String): Boolean {
        val matchingCombinations = listOf(name.orEmpty(), phone.orEmpty())
        return matchingCombinations.any {
            it.contains(query, ignoreCase = true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactModelData) return false
        return id == other.id &&
            name == other.name &&
            thumbUrl == other.thumbUrl &&
            isWallet == other.isWallet &&
            phone == other.phone &&
            firstChar == other.firstChar &&
            isFavorite == other.isFavorite &&
            initialName == other.initialName &&
            walletCountryId == other.walletCountryId &&
            color == other.color &&
            supportVisa == other.supportVisa
    }

    /**
     * Folds each field in with factor 31, in the same order as equals. A null id, name, thumbUrl,
     * phone or colour adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        result = 31 * result + (if (isWallet) 1 else 0)
        result = 31 * result + phone.hashCode()
        result = 31 * result + firstChar.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + initialName.hashCode()
        result = 31 * result + walletCountryId.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + (if (supportVisa) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ContactModelData(id=$id, name=$name, thumbUrl=$thumbUrl, isWallet=$isWallet, phone=$phone, " +
            "firstChar=$firstChar, isFavorite=$isFavorite, initialName=$initialName, " +
            "walletCountryId=$walletCountryId, color=$color, supportVisa=$supportVisa)"
}
