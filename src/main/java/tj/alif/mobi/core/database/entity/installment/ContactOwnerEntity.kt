/*
 * Room entity storing one body string per unique key, in a table named after the class.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ContactOwnerEntity(
    @PrimaryKey val key: String,
    val body:String
)
