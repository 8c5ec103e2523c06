package tj.alif.mobi.repositories.history

import androidx.annotation.Keep

/**
 * Полезные данные чека
 *
 * @param countryID id страны
 * @param props свойства чека
 * @param stamp печать
 */
@Keep
data class ReceiptPayload(
    val countryID: Int,
    val props: String,
    val stamp: String
)
