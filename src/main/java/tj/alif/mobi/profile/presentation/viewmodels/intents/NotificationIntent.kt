/*
 * Notification view model events; the toggle events are plain classes, so equal states don't make
 * equal instances.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

// Notification viewModel intents
sealed interface NotificationIntent {
    object Back : NotificationIntent

    class ChangePushState(val state: Boolean) : NotificationIntent
    class ChangeFriendPushState(val state: Boolean) : NotificationIntent


}
