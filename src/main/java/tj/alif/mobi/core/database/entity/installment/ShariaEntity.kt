package tj.alif.mobi.core.database.entity.installment

/**
 * There is no id field, so equality and hashing rely only on title and url.
 */
data class ShariaEntity(
    val title: String,
    val url: String
)
