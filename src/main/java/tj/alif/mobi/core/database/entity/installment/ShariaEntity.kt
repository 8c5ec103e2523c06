/*
 * Room row in the "sharia" table pairing a title with a URL; title is the key.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sharia")
data class ShariaEntity(
    @PrimaryKey
    val title: String,
    val url: String
)
