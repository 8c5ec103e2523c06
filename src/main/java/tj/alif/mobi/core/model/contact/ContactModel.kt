/*
 * Describes one contact as a mutable record whose fields all have defaults, so an empty instance
 * can be filled in later.
 */
package tj.alif.mobi.core.model.contact

import androidx.annotation.Keep

@Keep
data class ContactModel(
    var id: Int? = null,
    var name: String? = null,
    var thumbUrl: String? = null,
    var isWallet: Boolean = false,
    var phone: String? = null,
    var firstChar: String = "",
    var isFavorite: Boolean = false,
    var initialName: String = "",
    var walletCountryId: Int = 0,
    var supportVisa: Boolean = false
)
