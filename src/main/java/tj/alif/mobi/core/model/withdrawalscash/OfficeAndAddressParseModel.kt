/*
 * Holds one text in English and Russian, both nullable, with empty defaults.
 */
package tj.alif.mobi.core.model.withdrawalscash

import androidx.annotation.Keep

@Keep
data class OfficeAndAddressParseModel(
    val en: String? = "",
    val ru: String? = ""
)
