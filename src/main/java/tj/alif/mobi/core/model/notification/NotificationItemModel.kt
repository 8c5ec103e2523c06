/*
 * Describes one notification menu entry, typed by NewsMenuType and unselected unless isSelected is
 * passed as true.
 */
package tj.alif.mobi.core.model.notification

import androidx.annotation.Keep
import tj.alif.mobi.core.model.enums.news.NewsMenuType

@Keep
data class NotificationItemModel(
    val id: Int?,
    val title: String?,
    val type: NewsMenuType,
    val isSelected: Boolean = false
)
