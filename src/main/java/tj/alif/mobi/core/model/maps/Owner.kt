/*
 * Pairs an owner id with a name, and both may be null.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Owner(
    val id: Int?,
    val name: String?
)
