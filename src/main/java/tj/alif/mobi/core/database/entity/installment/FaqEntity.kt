/*
 * Room entity for FAQ entries, each optional field grouped by section and screen.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FaqEntity(
    @PrimaryKey(autoGenerate = true) val localID: Int,
    val sectionID: Int?,
    val section: String?,
    val question: String?,
    val answer: String?,
    val screen: String?,
    val sectionOrder: Int?
)
