/*
 * Holds notifications for display; the list starts empty, not null.
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.common.NotificationData

data class NotificationUiState(
    private val message: String = "",
    val notifications: List<NotificationData> = arrayListOf()
)
