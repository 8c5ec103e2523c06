/*
 * Holds a response code, a message and a nullable category payload.
 */
package tj.alif.mobi.core.model.cashback

import androidx.annotation.Keep

@Keep
data class CategoryCashBackModel(
    var code: Int,
    var message: String,
    var payload: CategoryCashBackPayload?
)
