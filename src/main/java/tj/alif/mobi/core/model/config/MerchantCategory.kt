/*
 * Pairs a numeric category id with a name; @Keep stops shrinking from removing it.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class MerchantCategory(
    val categoryID: Int,

    val categoryName: String,
)
