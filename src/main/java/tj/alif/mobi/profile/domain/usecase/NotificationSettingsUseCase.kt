/*
 * Declares operations for reading notification entries and switching two push settings on or off,
 * each returning its result as a Flow.
 */
package tj.alif.mobi.profile.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.NotificationData
import tj.alif.mobi.core.model.common.NotificationResultData

interface NotificationSettingsUseCase {
    fun changePushState(state: Boolean): Flow<NotificationResultData>
    fun changeFriendPushState(state: Boolean): Flow<NotificationResultData>
    fun getNotifications(): Flow<List<NotificationData>>
}
