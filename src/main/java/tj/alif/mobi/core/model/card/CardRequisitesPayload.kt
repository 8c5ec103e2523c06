/*
 * Card bank requisites. All fields are fixed strings except accountRequisite, which is nullable
 * and can be reassigned.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CardRequisitesPayload(
    val bank_name: String,
    val account_number: String,
    val card_type: String,
    val inn: String,
    val bik: String,
    val full_name: String,
    var accountRequisite: MutableList<Requisite>?
)
