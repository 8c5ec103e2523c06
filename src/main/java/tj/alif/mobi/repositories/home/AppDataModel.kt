package tj.alif.mobi.repositories.home

/**
 * Модель данных прилоежния (начальные данные)
 *
 * @param code код ответа
 * @param message собщение
 * @param payload полезные данные
 */
data class AppDataModel(
    val code: Int,
    val message: String,
    val payload: AppDataPayload
)
