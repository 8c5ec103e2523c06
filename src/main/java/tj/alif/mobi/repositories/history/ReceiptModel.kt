package tj.alif.mobi.repositories.history

/**
 * Модель чека
 *
 * @param code код результата
 * @param message собщение
 * @param payload полезные данные (чек)
 */
data class ReceiptModel(
    val code: Int = 0,
    val message: String? = null,
    val payload: ReceiptPayload? = null
)
