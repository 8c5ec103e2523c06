/*
 * Describes one map terminal decoded from JSON, with its position, distance, cash-out details,
 * owner and a Type key-value pair.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so keys missing from the JSON decode to null instead of failing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Terminal(
    val address: String?,
    val amount: Int?,
    val cashoutStatus: String?,
    val faceValues: List<Int>?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val number: Int?,
    val owner: Owner?,
    val distance: Int?,
    val phone: String?,
    val possibleCashout: Int?,
    val schedule: String?,
    val status: String?,
    val terminalID: Int?,
    val type: Type?,
    val cashoutEnabled: Boolean?
)
