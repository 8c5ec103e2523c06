/*
 * Transfer response with code, message, an optional string payload and an optional webPayload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TransferRespModel(
    var code: Int,
    var message: String,
    var payload: String?,
    val webPayload: TransactionD3Model? = null,
)
