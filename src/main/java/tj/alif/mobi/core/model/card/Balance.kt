/*
 * Holds one card's balance, currency and account list; balance is a string here, and updatedDate
 * and fullName default to empty strings.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class Balance(
    var cardToken: String?,
    var balance: String?,
    var currency: String?,
    var accounts: List<CardAccount>?,
    var updatedDate: String = "",
    val fullName: String? = ""
) {

}
