package tj.alif.mobi.core.database.entity

/**
 * As a data class, two entries with the same title compare equal.
 */
data class SearchEntity(
    val title: String,
)
