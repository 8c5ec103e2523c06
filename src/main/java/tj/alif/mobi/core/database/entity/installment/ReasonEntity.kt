package tj.alif.mobi.core.database.entity.installment

/**
 * Equality covers id and body, so equal ids with different text differ.
 */
data class ReasonEntity(
    val id: Int,
    val body: String
)
