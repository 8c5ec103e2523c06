/*
 * Groups the map's ATM, terminal, service point and merchant lists.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Missing keys become empty lists, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Payload(
    val atms: List<Atm>? = emptyList(),
    val terminals: List<Terminal>? = emptyList(),
    val servicePoints: List<ServicePoint>? = emptyList(),
    val cashback: Cashback? = null,
    val merchants: List<Merchant>? = emptyList()
)
