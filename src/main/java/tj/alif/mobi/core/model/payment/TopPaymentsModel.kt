/*
 * Holds a code and a message, plus a list of provider payloads that may be null.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

import tj.alif.mobi.core.model.provider.ProvidersPayload

@Keep
data class TopPaymentsModel(
    val code: Int,

    val message: String,

    val payload: List<ProvidersPayload>?
)
