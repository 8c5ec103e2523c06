/*
 * A callback taking a nullable count that ignores the value and instead asks the view model to
 * fetch the notification count again.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

private class NotificationCountHandler(
    private val viewModel: MainViewModel,
) : (Int?) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") count: Int?) {
        viewModel.onEventDispatcher(MainIntent.GetNotificationCount)
    }
}
