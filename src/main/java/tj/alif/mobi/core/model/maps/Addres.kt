/*
 * Holds one address as four nullable strings, keyed en, ru, tg and uz.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class Addres(
    val en: String?,
    val ru: String?,
    val tg: String?,
    val uz: String?
)
