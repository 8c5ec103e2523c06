/*
 * Pairs a cashback rate with its limit, both kept as strings.
 */
package tj.alif.mobi.core.model.bml

import androidx.annotation.Keep

@Keep
data class BmlCashBackModel(
    val rate: String,
    val limit: String,
)
