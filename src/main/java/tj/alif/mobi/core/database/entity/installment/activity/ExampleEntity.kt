/*
 * Room row holding an example for an activity: title, image, description and header.
 */
package tj.alif.mobi.core.database.entity.installment.activity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by idActivity, so each activity can have at most one stored example.
 */
@Entity
data class ExampleEntity(
    @PrimaryKey
    val idActivity: Int,
    val title: String,
    val image: String,
    val description: String,
    val header: String
)
