/*
 * Groups a card's type, brand, gate and country as four non-null strings.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class BinInfoModel(
    val cardType: String,
    val brand: String,
    val gate: String,
    val country: String

)
