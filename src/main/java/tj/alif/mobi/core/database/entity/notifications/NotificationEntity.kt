package tj.alif.mobi.core.database.entity.notifications

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming. localId is a field separate from id.
 */
@Keep
data class NotificationEntity(
    val localId: Int,
    val id: Int,
    val filterType: String,
    val title: String,
    val message: String?,
    val date: String,
    val image: String?,
    val userphone: String?,
    val type: String
)
