package tj.alif.mobi.core.model.requisite.request

import androidx.annotation.Keep

/**
 * Данные запроса на платеж
 * @property sourceAccount Счет отправителя
 * @property sourceAccountType Тип счета отправителя
 * @property sourceAccountGate Шлюз счета отправителя
 * @property destAccount Счет получателя
 * @property destAccountName Наименование счета получателя
 * @property destAccountGate Шлюз счета получателя
 * @property amount Сумма перевода
 * @property currencyCode Код валюты
 * @property orderId Номер ордера
 * @property params Данные запроса на платеж
 * @property otp Одноразовый код
 * @property accountFullName Полное наименование владельца счета
 */
@Keep
data class PayRequisiteRequest(
    val sourceAccount: String,
    val sourceAccountType: String,
    val sourceAccountGate: String,
    val destAccount: String,
    val destAccountName: String,
    val destAccountGate: String = "saderat",
    val amount: Long,
    val commission: Long = 0,
    val currencyCode: String,
    val favoriteCategoryId: Long = 0,
    val orderId: String,
    val params: PayParamsRequest,
    val otp: String = "",
    val accountFullName: String = ""
)
