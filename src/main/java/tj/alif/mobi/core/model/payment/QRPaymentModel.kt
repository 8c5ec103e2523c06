/*
 * Pairs a status code and message with an optional string payload and an optional web payload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class QRPaymentModel(
    var code: Int,

    var message: String,

    var payload: String?,

    val webPayload: TransactionD3Model? = null
)
