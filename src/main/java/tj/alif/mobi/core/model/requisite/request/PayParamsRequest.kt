package tj.alif.mobi.core.model.requisite.request

import androidx.annotation.Keep

/**
 * Данные запроса на платеж
 * @property recipientMFO МФО
 * @property recipientID Идентификатор получателя
 * @property paymentDescription Описание платежа
 */
@Keep
data class PayParamsRequest(
    val recipientMFO: String,
    val recipientID: String,
    val paymentDescription: String
)
