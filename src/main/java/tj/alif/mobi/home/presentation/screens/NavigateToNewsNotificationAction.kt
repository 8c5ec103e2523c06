/*
 * Notification-bell click action that first dispatches a zero notification count through the
 * intent callback, then navigates to the news notification route.
 */
package tj.alif.mobi.home.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent

internal class NavigateToNewsNotificationAction(
    private val eventDispatcher: (HomeIntent) -> Unit,
    private val navigation: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        eventDispatcher.invoke(HomeIntent.SaveNotificationCount(0))
        navigation.navigate("news_notification_screen")
    }
}
