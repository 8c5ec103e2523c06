/*
 * Implements NotificationSettingsUseCase by forwarding each call to IProfileRepository and
 * returning the repository's Flow unchanged. Nothing is cached or transformed here.
 */
package tj.alif.mobi.profile.domain.usecase.impl

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.NotificationData
import tj.alif.mobi.core.model.common.NotificationResultData
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.profile.domain.usecase.NotificationSettingsUseCase

internal class NotificationSettingsUseCaseImpl(
    private val repository: IProfileRepository
) : NotificationSettingsUseCase {

    override fun changePushState(state: Boolean): Flow<NotificationResultData> {
        return repository.changePushState(state)
    }

    /**
     * The friend push toggle is backed by the repository's contact join state, so this setting and
     * that repository method control the same switch.
     */
    override fun changeFriendPushState(state: Boolean): Flow<NotificationResultData> {
        return repository.changeContactJoinState(state)
    }

    override fun getNotifications(): Flow<List<NotificationData>> {
        return repository.getNotificationData()
    }
}
