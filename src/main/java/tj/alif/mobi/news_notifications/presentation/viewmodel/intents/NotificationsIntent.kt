/*
 * Sealed set of actions for the notifications screen, so a when over them must handle all three
 * cases.
 */
package tj.alif.mobi.news_notifications.presentation.viewmodel.intents

sealed interface NotificationsIntent {
    data class Update(val status: Boolean) : NotificationsIntent
    data class ChangeSelectedItem(val type: String) : NotificationsIntent
    data class SetLastDate(val lastDate: String) : NotificationsIntent

}
