/*
 * Holds a currency and gate with min and max values, all as strings.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class Mtos(
    val currency: String, val gate: String, val min: String, val max: String
)
