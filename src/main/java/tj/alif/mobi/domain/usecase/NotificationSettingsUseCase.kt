/*
 * Reads notification settings and switches two push options. Each switch emits a
 * NotificationResultData, not the list of NotificationData that getNotifications emits.
 */
package tj.alif.mobi.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.common.NotificationData
import tj.alif.mobi.core.model.common.NotificationResultData

interface NotificationSettingsUseCase {
    fun changePushState(state: Boolean): Flow<NotificationResultData>
    fun changeFriendPushState(state: Boolean): Flow<NotificationResultData>
    fun getNotifications(): Flow<List<NotificationData>>
}
