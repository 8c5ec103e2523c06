/*
 * Response with a status code, a message and a contact list that may be null; all fields are
 * mutable.
 */
package tj.alif.mobi.core.model.contact

import androidx.annotation.Keep

@Keep
data class CheckWalletPhonesModel(
    var code: Int,
    var message: String,
    var payload: List<ContactModel>?
)
