/*
 * Card and holder details as strings; any field left out of the constructor call becomes an empty
 * string.
 */
package tj.alif.mobi.core.model.card.gpay

import androidx.annotation.Keep

@Keep
data class GPayCardPayload(
    val opcBytes: String = "",
    val residentialAddress: String = "",
    val state: String = "",
    val postalCode: String = "",
    val fullName: String = "",
    val number: String = "",
    val phone: String = "",
)
