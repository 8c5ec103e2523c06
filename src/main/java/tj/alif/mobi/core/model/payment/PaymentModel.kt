package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

/**
 * Amount is text while comission is a Double. Only webPayload has a default, which is null.
 */
@Keep
data class PaymentModel(
    var code: Int,
    var message: String,
    var payerAccount: String?,
    var payeeAccount: String?,
    var checkoutId: String?,
    var type: String?,
    var method: String?,
    var gate: String?,
    var serviceId: Int?,
    var desc: String?,
    var amount: String?,
    var comission: Double?,
    var parent: Int?,
    var payload: String?,
    val webPayload: TransactionD3Model? = null

)
