/*
 * Identifies a recipient by user id, card number and three name parts, all non-null strings.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class RecipientInfo(
    val userID: String,
    val cardNumber: String,
    val firstName: String,
    val middleName: String,
    val lastName: String
)
