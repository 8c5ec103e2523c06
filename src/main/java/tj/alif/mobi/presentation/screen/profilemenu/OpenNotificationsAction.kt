/*
 * Click handler that passes the notifications intent to the dispatcher, fitting any place a () ->
 * Unit callback is expected.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

class OpenNotificationsAction(
    private val navigationDispatcher: (ProfileMenuIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(ProfileMenuIntent.OpenNotifications)
    }
}
