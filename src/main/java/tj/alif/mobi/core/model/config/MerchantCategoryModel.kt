/*
 * Holds a response's code, message and optional list of merchant categories.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class MerchantCategoryModel(
    val code: Int,
    val message: String,
    val payload: List<MerchantCategory>?
)
