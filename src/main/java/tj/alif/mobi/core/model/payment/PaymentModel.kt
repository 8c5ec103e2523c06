package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

/**
 * Amount is text while comission is a Double. Every field after message defaults to null.
 */
@Keep
data class PaymentModel(
    var code: Int,
    var message: String,
    var payerAccount: String? = null,
    var payeeAccount: String? = null,
    var checkoutId: String? = null,
    var type: String? = null,
    var method: String? = null,
    var gate: String? = null,
    var serviceId: Int? = null,
    var desc: String? = null,
    var amount: String? = null,
    var comission: Double? = null,
    var parent: Int? = null,
    var payload: String? = null,
    val webPayload: TransactionD3Model? = null

)
