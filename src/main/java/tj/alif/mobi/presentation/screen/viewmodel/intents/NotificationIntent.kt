/*
 * Push-notification toggle actions, each carrying a Boolean state.
 */
package tj.alif.mobi.presentation.screen.viewmodel.intents

sealed interface NotificationIntent {
    class ChangePushState(val state :Boolean) : NotificationIntent

    class ChangeFriendPushState(val state :Boolean) : NotificationIntent
}
