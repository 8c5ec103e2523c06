package tj.alif.mobi.core.database.entity.installment.activity

/**
 * body is non-null, and two instances with the same id but different body are unequal.
 */
data class ActivityAreaEntity(
    val id: Int,
    val body: String
)
