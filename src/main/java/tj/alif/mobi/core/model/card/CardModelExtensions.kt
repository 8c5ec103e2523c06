/*
 * Formats a payload's masked number as three hidden groups plus its last four characters, with
 * nothing after them when the number is null.
 */
@file:JvmName("CardModelKt")

package tj.alif.mobi.core.model.card

fun CardPayload.getMaskedNumber() : String {
    val scopedPan = this.maskedNumber
    return "××××    ××××    ××××    ${scopedPan?.takeLast(4).orEmpty()}"
}
