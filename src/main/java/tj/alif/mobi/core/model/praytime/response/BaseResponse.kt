/*
 * Generic envelope: a status code, a message and a nullable payload of type T.
 */
package tj.alif.mobi.core.model.praytime.response

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
    val code: Int,
    val message: String,
    val payload: T?
)
