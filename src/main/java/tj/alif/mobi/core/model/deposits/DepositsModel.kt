/*
 * Generic response envelope that pairs a status code and message with a typed payload.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class DepositsModel<T>(val code: Int,val message: String,val payload: T)
