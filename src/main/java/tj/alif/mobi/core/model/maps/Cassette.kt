/*
 * Describes one cash cassette by bill value, currency and available cash.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at build time.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Cassette(
    val availableCash: Int?,
    val billValue: Int?,
    val currency: String?,
    val id: Int?,
    val number: Int?,
    val type: Int?
)
