/*
 * Holds a message and notification list, both empty by default.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.model.common.NotificationData

data class NotificationUiState(
    val message: String = "",
    val notifications: List<NotificationData> = arrayListOf()
)
