/*
 * Holds a card list response and masks card numbers to their last four characters.
 */
package tj.alif.mobi.repositories.card

import kotlin.text.takeLast

data class CardModel(
    val code: Int,

    val message: String,

    var payload: List<CardPayload>,
)

val CardPayload.maskedNumber: String
    get() = "××××    ××××    ××××    " + maskedNumber.takeLast(4)
