/*
 * Generic response envelope carrying a status code, message and typed payload.
 */
package tj.alif.mobi.networking

import androidx.annotation.Keep

@Keep
data class RemoteDataSourceResponse<T>(
    val code: Int,
    val message: String,
    val payload: T
)
