package tj.alif.mobi.core.database.entity

/**
 * Date and times are held as raw strings; nothing here checks their format.
 */
data class RamadanTimeDayEntity(
    val date: String,
    val suhur: String,
    val iftar: String,
)
