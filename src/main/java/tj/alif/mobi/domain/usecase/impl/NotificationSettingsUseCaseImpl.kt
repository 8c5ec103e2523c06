/*
 * Forwards notification settings reads and toggles to ProfileRepository. Each method returns the
 * repository flow unchanged.
 */
package tj.alif.mobi.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.NotificationData
import tj.alif.mobi.core.model.common.NotificationResultData
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.NotificationSettingsUseCase

class NotificationSettingsUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository,
) : NotificationSettingsUseCase {
    override fun getNotifications(): Flow<List<NotificationData>> =
        repository.getNotificationData()

    override fun changePushState(state: Boolean): Flow<NotificationResultData> =
        repository.changePushState(state)

    /**
     * The friend push toggle is routed to the repository's contact-join setting, so it changes the
     * same state that changeContactJoinState controls.
     */
    override fun changeFriendPushState(state: Boolean): Flow<NotificationResultData> =
        repository.changeContactJoinState(state)
}
