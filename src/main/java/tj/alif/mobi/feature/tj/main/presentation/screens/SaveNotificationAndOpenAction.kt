/*
 * An action that first records a notification count of zero through the event dispatcher. It then
 * opens notifications through the navigation dispatcher, always in that order.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

private class SaveNotificationAndOpenAction(
    private val eventDispatcher: (MainIntent) -> Unit,
    private val navigationDispatcher: (MainIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(MainIntent.SaveNotificationCount(0))
        navigationDispatcher(MainIntent.OpenNotification)
    }
}
