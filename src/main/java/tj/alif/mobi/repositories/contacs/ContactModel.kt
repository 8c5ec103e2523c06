/*
 * Holds a contact's display and wallet fields; all have defaults, so instances can start empty and
 * be filled later.
 */
package tj.alif.mobi.repositories.contacs

data class ContactModel(
        val id: Int? = null,
        var name: String? = null,
        var thumbUrl: String? = null,
        var hasWallet: Boolean = false,
        var number: String? = null,
        var firstChar: String = "",
        val isFavorite: Boolean = false,
        var initialName: String = "",
        var walletCountryId: Int =0
)
