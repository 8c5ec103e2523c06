package tj.alif.mobi.favorites.data.response

import androidx.annotation.Keep

/**
 * The autopayments envelope: code and message of the reply, and the payload (one autopayment or
 * the list) which may be null, e.g. on a 404 for an empty list.
 */
@Keep
data class AutoPaymentsResp<T>(
    val code: Int,
    val message: String,
    val payload: T?
)
