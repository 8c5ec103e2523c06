/*
 * A click action that resets the saved notification count to zero, then navigates to
 * news_notification_screen.
 */
package tj.alif.mobi.home.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent

internal class SaveCountAndNavigateNewsAction(
    private val eventDispatcher: (HomeIntent) -> Unit,
    private val navigation: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        // Dispatched before navigating, so the reset is requested first.
        eventDispatcher(HomeIntent.SaveNotificationCount(0))
        navigation.navigate("news_notification_screen")
    }
}
