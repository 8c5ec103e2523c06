package tj.alif.mobi.core.database.entity.installment

import androidx.room.PrimaryKey

data class FaqEntity(
    @PrimaryKey val localID: Int,
    val sectionID: Int?,
    val section: String?,
    val question: String?,
    val answer: String?,
    val screen: String?,
    val sectionOrder: Int?
)
