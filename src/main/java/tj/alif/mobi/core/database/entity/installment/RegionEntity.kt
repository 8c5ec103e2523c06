package tj.alif.mobi.core.database.entity.installment

/**
 * All three fields are non-null, and equality compares id, key and body together.
 */
data class RegionEntity(
    val id: Int,
    val key: String,
    val body: String
)
