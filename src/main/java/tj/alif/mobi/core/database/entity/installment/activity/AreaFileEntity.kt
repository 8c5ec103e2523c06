package tj.alif.mobi.core.database.entity.installment.activity

/**
 * All five fields are non-null, so each value must be present at construction.
 */
data class AreaFileEntity(
    val id: Int,
    val type: String,
    val key: String,
    val title: String,
    val idActivity: Int
)
